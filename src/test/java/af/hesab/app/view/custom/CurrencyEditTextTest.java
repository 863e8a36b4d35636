package af.hesab.app.view.custom;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CurrencyEditTextTest {

    private CurrencyEditText field() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        return new CurrencyEditText(context, null);
    }

    @Test
    public void typedAmountIsGroupedAndReadBackPlain() {
        CurrencyEditText field = field();
        field.setText("1500");
        assertEquals("1,500", field.getText().toString());
        assertEquals("1500", field.getAmount());
        assertEquals(1500, field.getCleanIntValue());
    }

    @Test
    public void amountAboveTheMaximumIsCleared() {
        CurrencyEditText field = field();
        field.maxAmount = 1000;
        field.setText("1500");
        assertEquals("", field.getText().toString());
    }

    @Test
    public void amountBelowTheMinimumReadsEmpty() {
        CurrencyEditText field = field();
        field.minimumAmount = 10;
        field.setText("5");
        assertEquals("", field.getAmount());
    }
}
