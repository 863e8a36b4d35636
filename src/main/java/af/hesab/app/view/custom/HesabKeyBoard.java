/*
 * Numeric keypad view that types digits, "+" and deletions into whatever InputConnection it is
 * given. The constructor picks one of two layouts from a styled attribute, registers this view as
 * the click listener of every key and maps each key ID to the text it inserts. Clicks do nothing
 * until setInputConnection supplies a connection. After that, digit and "+" keys are committed at
 * the cursor, and delete removes either the selection or one character before the cursor.
 */
package af.hesab.app.view.custom;

import af.hesab.app.R;
import app.support.StyleAttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.LinearLayout;

public class HesabKeyBoard extends LinearLayout implements View.OnClickListener {

    public Button button1, button2, button3, buttonPlus,
            button4, button5, button6,
            button7, button8, button9,
            button0, buttonDelete;
    public int layoutType;
    public InputConnection inputConnection;
    public SparseArray<String> labels = new SparseArray<>();

    public HesabKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleAttrIds.dividerAttrs, 0, 0);
        // Index 0 of StyleAttrIds.dividerAttrs selects the layout: 1 inflates the secondary
        // keyboard, and any other value, including the default 0, inflates the standard one.
        layoutType = a.getInt(0, 0);
        a.recycle();
        // Both layouts must define all twelve button IDs, because each lookup result is used
        // immediately and a missing view would throw NullPointerException.
        LayoutInflater.from(context).inflate(layoutType == 1 ? R.layout.content_keyboard_secondary : R.layout.content_keyboard, this, true);
        button1 = findViewById(R.id.button_1);
        button1.setOnClickListener(this);
        button2 = findViewById(R.id.button_2);
        button2.setOnClickListener(this);
        button3 = findViewById(R.id.button_3);
        buttonPlus = findViewById(R.id.button_plus);
        buttonPlus.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4 = findViewById(R.id.button_4);
        button4.setOnClickListener(this);
        button5 = findViewById(R.id.button_5);
        button5.setOnClickListener(this);
        button6 = findViewById(R.id.button_6);
        button6.setOnClickListener(this);
        button7 = findViewById(R.id.button_7);
        button7.setOnClickListener(this);
        button8 = findViewById(R.id.button_8);
        button8.setOnClickListener(this);
        button9 = findViewById(R.id.button_9);
        button9.setOnClickListener(this);
        button0 = findViewById(R.id.button_0);
        button0.setOnClickListener(this);
        buttonDelete = findViewById(R.id.button_delete);
        buttonDelete.setOnClickListener(this);
        //associating 'keys' with 'values'
        labels.put(R.id.button_1, "1");
        labels.put(R.id.button_2, "2");
        labels.put(R.id.button_3, "3");
        labels.put(R.id.button_4, "4");
        labels.put(R.id.button_5, "5");
        labels.put(R.id.button_6, "6");
        labels.put(R.id.button_7, "7");
        labels.put(R.id.button_8, "8");
        labels.put(R.id.button_9, "9");
        labels.put(R.id.button_plus, "+");
        labels.put(R.id.button_0, "0");
    }

    @Override
    public void onClick(View v) {
        if (inputConnection == null) return;
        //if delete is pressed
        if (v.getId() == R.id.button_delete) {
            // Flag 0 requests the selection as plain text, without styling.
            CharSequence selectedText = inputConnection.getSelectedText(0);

            if (TextUtils.isEmpty(selectedText)) {
                //if nothing is selected -> delete char before cursor
                inputConnection.deleteSurroundingText(1, 0);
            } else {
                //delete the selection
                inputConnection.commitText("", 1);
            }
        }
        //if any other keys are pressed
        else {
            String text = labels.get(v.getId());
            // A newCursorPosition of 1 leaves the cursor just after the inserted text, so repeated
            // taps append in order.
            inputConnection.commitText(text, 1);
        }
    }

    /**
     * The connection is kept until it is replaced, and passing null makes the keys inert again.
     */
    public void setInputConnection(InputConnection inputConnection) {
        this.inputConnection = inputConnection;
    }
}
