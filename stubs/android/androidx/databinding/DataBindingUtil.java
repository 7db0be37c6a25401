// Stand-in for the androidx data-binding runtime (not served): finds a layout's binding class by its name.
package androidx.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

/**
 * The binding of layout res/layout/foo_bar.xml is the class
 * {resource package}.databinding.FooBarBindingImpl with a (DataBindingComponent, View) constructor.
 */
public class DataBindingUtil {

    private DataBindingUtil() {
    }

    /** The app sets no default component (it has no binding adapters). */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(getDefaultComponent(), content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent component) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return bind(component, root, layoutId);
    }

    /** The binding already made for this root view, or a new one. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) return (T) existing;
        Resources res = root.getResources();
        // In this stub the binding class is found by its name, made from the layout's entry name,
        // where the library looks it up in its generated mapper by layout id.
        String className = res.getResourcePackageName(layoutId) + ".databinding."
                + camelCase(res.getResourceEntryName(layoutId)) + "BindingImpl";
        try {
            ClassLoader loader = DataBindingUtil.class.getClassLoader();
            Class<?> type = Class.forName(className, true, loader);
            Constructor<?> constructor = type.getConstructor(DataBindingComponent.class, View.class);
            return (T) constructor.newInstance(component, root);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // A layout with no binding class throws here, where the library's mapper returns null
            // for a layout it does not know.
            throw new IllegalArgumentException("no binding class " + className + " for layout " + res.getResourceEntryName(layoutId), e);
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        }
    }

    /** activity_about_us -> ActivityAboutUs */
    private static String camelCase(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            if (part.isEmpty()) continue;
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
