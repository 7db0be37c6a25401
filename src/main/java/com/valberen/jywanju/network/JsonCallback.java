/*
 * Base OkGo callback that turns each HTTP response into the type argument declared by the concrete
 * subclass, with special handling for the server's BaseResult envelope. convertResponse reads that
 * type argument by reflection and routes it to one of three parsers. For BaseResult it checks the
 * result code and decrypts an encrypted payload when one is flagged; on token errors it clears
 * stored user info and opens LoginActivity. Failures are raised as IllegalStateException so that
 * onError can toast their message, while onStart shows a loading dialog and adds shared headers
 * and parameters that onError or onFinish later undo by dismissing the dialog.
 */
package com.valberen.jywanju.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.request.base.Request;
import com.valberen.jywanju.activity.LoginActivity;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.SpotsDialog;
import com.valberen.jywanju.utils.DESUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XToast;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Used for the dialog, token lookups, toasts and starting LoginActivity; onStart, onError and
     * onFinish skip their work when it is null.
     */
    private Context mContext;

    /**
     * Created once in the constructor. onError and onFinish set it to null after dismissing it, so
     * a reused callback instance shows no dialog on later requests.
     */
    public SpotsDialog mDialog;

    /**
     * Both default to true; the longer constructors can turn off the loading dialog and the error
     * toast.
     */
    public boolean isShowDialog = true;
    public boolean isShowToast = true;

    public JsonCallback(Context mContext) {
        this.mContext = mContext;
        initDialog();
    }

    public JsonCallback(Context mContext, boolean isShowDialog) {
        this.mContext = mContext;
        this.isShowDialog = isShowDialog;
        initDialog();
    }

    public JsonCallback(Context mContext, boolean isShowDialog, boolean isShowToast) {
        this.mContext = mContext;
        this.isShowDialog = isShowDialog;
        this.isShowToast = isShowToast;
        initDialog();
    }

    private void initDialog() {
        if (mDialog == null)
            mDialog = new SpotsDialog(mContext);
    }

    /**
     * 该方法是子线程处理，不能做ui相关的工作
     * 主要作用是解析网络返回的 response 对象，生产onSuccess回调中需要的数据对象
     */
    @Override
    public T convertResponse(Response response) throws Throwable {
        // Reads T from the direct superclass declaration, so the subclass must name a concrete
        // type argument, for example an anonymous new JsonCallback<BaseResult<Foo>>(ctx) {...}; if
        // it does not, the cast to ParameterizedType throws.
        Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType) {                         //泛型解析
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {                              //普通对象的解析
            return parseClass(response, (Class<?>) type);
        } else {                                                //复杂类型的解析
            return parseType(response, type);
        }
    }

    /**
     * 普通对象解析
     */
    private T parseClass(Response response, Class<?> type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());

        // The three text-based types are built from the whole body string; any other class is
        // bound by Gson from the stream.
        if (type == String.class) return (T) body.string();
        else if (type == JSONObject.class) return (T) new JSONObject(body.string());
        else if (type == JSONArray.class) return (T) new JSONArray(body.string());
        else {      //不是 String、JSONObject、JSONArray
            T data = Convert.fromJson(jsonReader, type);
            // Closes the response to release it once Gson has read the stream.
            response.close();
            return data;
        }
    }

    /**
     * Type类型解析
     */
    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T data = Convert.fromJson(jsonReader, type);
        response.close();
        return data;
    }

    /**
     * 用来处理 ParameterizedType 类型
     */
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();
        Type typeArgument = type.getActualTypeArguments()[0];
        // Only the BaseResult envelope gets code checks and decryption; any other generic type,
        // such as List<Foo>, is bound directly.
        if (rawType != BaseResult.class) {
            T data = Convert.fromJson(jsonReader, type);
            response.close();
            return data;
        } else {
            // Void means the response carries no data field, so the envelope is read as a plain
            // BaseResult and its toBaseResult value is returned.
            if (typeArgument == Void.class) {     //无数据类型,表示没有data数据的情况 { "code":0,"msg":"获取成功" }
                BaseResult baseResult = Convert.fromJson(jsonReader, BaseResult.class);
                response.close();
                return (T) baseResult.toBaseResult();
            } else {
                // Captures the raw text before Gson reads the stream. getResponseBody buffers the
                // whole body and reads a clone of the buffer, so jsonReader can still consume the
                // same bytes afterwards.
                String paramString = getResponseBody(response);
                BaseResult baseResult = Convert.fromJson(jsonReader, type);
                response.close();

                //正确时,根据 isEncrypt 判断是否需要转层 EncryptInfo
                int code = baseResult.getCode();
                // Code 0 is success; every other code ends in an IllegalStateException whose
                // message onError shows.
                if (code == 0) {
                    try {
                        if (!TextUtils.isEmpty(paramString)) {
                            Gson gson = new Gson();
                            BaseResult baseResultEncrypt = gson.fromJson(paramString, BaseResult.class);
                            // Decryption runs only when isEncrypt is 1 and encryptInfo is
                            // non-empty; otherwise the plainly parsed baseResult is returned
                            // below.
                            if ((baseResultEncrypt != null) && (baseResultEncrypt.getIsEncrypt() == 1) && (!TextUtils.isEmpty(baseResultEncrypt.getEncryptInfo()))) {
                                String encryptInfo = DESUtil.decryptByDes(baseResultEncrypt.getEncryptInfo());
                                //获取泛型内部类型
                                String genericInTypeStr = type.toString();
                                // Takes the text between the first '<' and the final character of
                                // the type name. For example, BaseResult<Foo> gives Foo, and
                                // BaseResult<java.util.List<Foo>> gives java.util.List<Foo>.
                                String genericInType = genericInTypeStr.substring(genericInTypeStr.indexOf("<") + 1, genericInTypeStr.length() - 1);

                                boolean isList = false;       //是否为列表

                                // Any inner type that names java.util.List takes the list path,
                                // because Class.forName cannot load a parameterized name such as
                                // java.util.List<Foo>.
                                if ((!TextUtils.isEmpty(genericInType)) && (genericInType.indexOf("java.util.List") != -1))
                                    isList = true;

                                if (!isList) {
                                    // A non-list inner type must be a loadable class name;
                                    // otherwise Class.forName throws and the catch below rethrows
                                    // it.
                                    Class<?> typeClass = Class.forName(genericInType);
                                    Object dataObject = new Gson().fromJson(encryptInfo, typeClass);
                                    baseResultEncrypt.setData(dataObject);
                                    // The decrypted object is stored in both data and items.
                                    baseResultEncrypt.setItems(dataObject);
                                } else {
                                    //列表
                                    Object dataObject = new Gson().fromJson(encryptInfo, new TypeToken<ArrayList<Object>>() {
                                    }.getType());
                                    baseResultEncrypt.setData(dataObject);
                                    baseResultEncrypt.setItems(dataObject);
                                }
                                Gson gsonResult = new Gson();
                                // The envelope is serialized back to JSON and parsed again with
                                // the full generic type. This gives properly typed data, for
                                // example a list of Foo rather than a list of maps.
                                paramString = gsonResult.toJson(baseResultEncrypt);
                                return Convert.fromJson(paramString, type);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Rethrown after logging so that a decryption or parsing failure reaches
                        // onError instead of returning partial data.
                        throw e;
                    }
                    return (T) baseResult;
                } else if (code == -5) {
                    SPUtils.cleanUserInfo(this.mContext);
                    this.mContext.startActivity(new Intent(this.mContext, LoginActivity.class));

                    throw new IllegalStateException("Token无效");
                } else if (code == -6) {
                    SPUtils.cleanUserInfo(this.mContext);
                    this.mContext.startActivity(new Intent(this.mContext, LoginActivity.class));

                    throw new IllegalStateException("Token过期");
                } else {
                    String msg = baseResult.getMsg();
                    // Any other failure whose message contains "401" is also treated as an expired
                    // login, and its message is replaced.
                    if (!TextUtils.isEmpty(msg) && msg.contains("401")) {
                        SPUtils.cleanUserInfo(this.mContext);
                        this.mContext.startActivity(new Intent(this.mContext, LoginActivity.class));
                        msg = "用户登录失效";
                    }
                    throw new IllegalStateException(msg);           //在UI线程中处理
                }
            }
        }
    }

    /**
     * 请求开始时显示加载框并添加公共参数
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (mContext != null) {
            if (mDialog != null && !mDialog.isShowing() && isShowDialog) {
                mDialog.show();
            }

            // Added to every request, before the token and the common parameters.
            request.headers("User-Agent", "rqw-android");    //全局请求头信息

            // The token parameter is sent only when one is stored, so requests made before login
            // go without it.
            if (!TextUtils.isEmpty(SPUtils.getToken(mContext)))
                request.params("access_token", SPUtils.getToken(mContext));

            request.params("api_versions", Api.API_VERSIONS);
            request.params("request_device_type", 2);
            request.params("ProFromType", Constant.TRANSITION_VARIABLE_VALUE);
            request.params("ProFromId", Constant.TRANSITION_SOURCE_ID);
            request.params("APCType", Constant.APP_CHANNEL);
        }
    }

    /**
     * 对返回数据进行错误处理.
     */
    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        try {
            if (mContext != null) {
                // Setting the field to null after dismissing makes the same check in onFinish
                // skip, so the dialog is not dismissed twice.
                if (mDialog != null && mDialog.isShowing() && isShowDialog) {
                    mDialog.dismiss();
                    mDialog = null;
                }

                if (isShowToast) {
                    Throwable throwable = response.getException();
                    if (throwable != null)
                        throwable.printStackTrace();
                    // Exceptions are mapped to user messages in order. An IllegalStateException
                    // carries the server or token message thrown by parseParameterizedType, and
                    // any other type gets a generic message.
                    if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
                        XToast.toast(mContext, "网络连接失败，请连接网络！");
                    } else if (throwable instanceof SocketTimeoutException) {
                        XToast.toast(mContext, "网络请求超时");
                    } else if (throwable instanceof HttpException) {
                        XToast.toast(mContext, "请求失败");
                    } else if (throwable instanceof StorageException) {
                        XToast.toast(mContext, "SD卡不存在或者没有权限");
                    } else if (throwable instanceof IllegalStateException) {
                        XToast.toast(mContext, throwable.getMessage());
                    } else {
                        XToast.toast(mContext, "未知错误");
                    }
                }
            }
        } catch (Exception e) {
            // A failure while reporting the error is logged and swallowed, so error handling
            // cannot crash the callback.
            e.printStackTrace();
        }
    }

    /**
     * 请求结束后的回调
     */
    @Override
    public void onFinish() {
        super.onFinish();
        if (mContext != null) {
            // Also dismisses the dialog after successful requests, where onError never ran.
            if (mDialog != null && mDialog.isShowing() && isShowDialog) {
                mDialog.dismiss();
                mDialog = null;
            }
        }
    }

    /**
     * 获取网络请求返回的参数
     */
    public String getResponseBody(Response response) {
        // UTF-8 is used unless the response's content type names another charset.
        Charset charset = Charset.forName("UTF-8");
        ResponseBody body = response.body();

        BufferedSource source = body.source();
        try {
            // Requests up to Long.MAX_VALUE bytes so the whole body is buffered; on an
            // IOException, whatever was buffered is still returned.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Buffer buffer = source.buffer();

        MediaType contentType = body.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(charset);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }

        // Reading from a clone leaves the original buffer unconsumed, so the body can still be
        // read afterwards.
        return buffer.clone().readString(charset);
    }

    /**
     * Returns the text between the first beforeStr and the first afterStr; for example, ("a[b]c",
     * "[", "]") gives "b". It returns "" if either marker is absent, and returns sourceStr itself
     * if the slice fails, as with ("x]y[", "[", "]"), where the end index 1 comes before the start
     * index 4.
     */
    public String getInsideString(String sourceStr, String beforeStr, String afterStr) {
        try {
            if (sourceStr.indexOf(beforeStr) < 0)
                return "";
            if (sourceStr.indexOf(afterStr) < 0)
                return "";
            return sourceStr.substring(sourceStr.indexOf(beforeStr) + beforeStr.length(), sourceStr.indexOf(afterStr));
        } catch (Exception e) {
            e.printStackTrace();
            return sourceStr;
        }
    }
}
