package af.hesab.app.view.custom.otpTextView;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.dialogs.callback.InputCallback;

/**
 * Field for a one-time code or PIN. When it holds as many characters as its maxLength (4 if none
 * is set), the completion listener gets the code.
 */
public class OtpView extends AppCompatEditText {

    private InputCallback completionListener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (completionListener != null && s.length() == getItemCount()) {
                    completionListener.onInput(s.toString());
                }
            }
        });
    }

    public int getItemCount() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return 4;
    }

    public void setOtpCompletionListener(InputCallback listener) {
        completionListener = listener;
    }
}
