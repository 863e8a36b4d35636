/*
 * Holds the QR scanner screen's navigation arguments in a map with one payType entry. fromBundle
 * reads payType from a bundle and falls back to 1 when the key is absent. Equality, hash code and
 * text form are all derived from that single value.
 */
package app.ui.listeners;

import android.os.Bundle;

import java.util.HashMap;

public class QRScannerFragmentArgs {
    @SuppressWarnings("CanBeFinal")
    public final HashMap args;

    public QRScannerFragmentArgs() {
        args = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public static QRScannerFragmentArgs fromBundle(Bundle bundle) {
        QRScannerFragmentArgs __result = new QRScannerFragmentArgs();
        bundle.setClassLoader(QRScannerFragmentArgs.class.getClassLoader());
        // The key is checked explicitly, so a missing payType gives 1 rather than the 0 that
        // getInt returns by default.
        if (bundle.containsKey("payType")) {
            int payType;
            payType = bundle.getInt("payType");
            __result.args.put("payType", payType);
        } else {
            __result.args.put("payType", 1);
        }
        return __result;
    }

    public int getPayType() {
        // Instances must be built through fromBundle, because the no-argument constructor leaves
        // no payType entry and the cast would unbox null.
        return (int) args.get("payType");
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            QRScannerFragmentArgs that = (QRScannerFragmentArgs) object;
            if (args.containsKey("payType") != that.args.containsKey("payType")) {
                return false;
            }
			return getPayType() == that.getPayType();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, payType 1 gives 31 * 1 + 1 = 32.
        result = 31 * result + getPayType();
        return result;
    }

    @Override
    public String toString() {
        return "QRScannerFragmentArgs{"
                + "payType=" + getPayType()
                + "}";
    }
}
