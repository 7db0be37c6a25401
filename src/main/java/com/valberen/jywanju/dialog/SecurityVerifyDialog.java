package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valberen.jywanju.R;

/**
 * Human check before an SMS code is sent: the user drags the slider all the way to the right.
 * Only a completed drag calls CallBack.complete() (and closes the dialog); a short drag snaps back.
 */
public class SecurityVerifyDialog extends Dialog {

    public interface CallBack {
        void complete();
    }

    private SeekBar seekBar;
    private TextView tvHint;
    private CallBack callBack;

    public SecurityVerifyDialog(Context context, CallBack callBack) {
        super(context, R.style.dialog);
        this.callBack = callBack;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_security_verify);
        seekBar = findViewById(R.id.seekBar);
        tvHint = findViewById(R.id.tv_hint);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                verify();
            }
        });
    }

    /**
     * Checks where the slider was let go: at the right end the check passes, anywhere else the
     * slider returns to the start.
     */
    public void verify() {
        if (seekBar.getProgress() >= seekBar.getMax()) {
            tvHint.setText("验证通过");
            dismiss();
            if (callBack != null) {
                callBack.complete();
            }
        } else {
            seekBar.setProgress(0);
            tvHint.setText("验证失败，请将滑块拖到最右侧");
        }
    }
}
