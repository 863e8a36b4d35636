package af.hesab.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A tax bill type (getTaxBillTypes); its label is what the type selector shows.
 */
public class TaxBillType {
    @SerializedName("value")
    private int value;
    @SerializedName("label")
    private String label;

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return label;
    }
}
