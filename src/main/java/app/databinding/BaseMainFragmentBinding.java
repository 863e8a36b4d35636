/*
 * Abstract binding base for a main screen with six entries, each given as a LinearLayout, a
 * MaterialButton and a MaterialTextView, set in a ConstraintLayout with a Flow helper. The
 * constructor forwards the component, root and local field count to ViewDataBinding. It keeps the
 * buttons, the LinearLayouts and the ConstraintLayout in final fields. A subclass supplies all
 * views, already cast, in one fixed argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseMainFragmentBinding
        extends ViewDataBinding {
    
    public static final int NONE;
    
    /**
     * Each btn field pairs with the ll field of the same suffix, for example
     * btnMainFragmentAirtime with llMainFragmentAirtime.
     */
    public final MaterialButton btnMainFragmentAirtime;
    
    public final MaterialButton btnMainFragmentDonate;
    
    public final MaterialButton btnMainFragmentPayBills;
    
    public final MaterialButton btnMainFragmentFenneRen;
    
    public final MaterialButton btnMainFragmentTransfer;
    
    public final MaterialButton btnMainFragmentWallet;
    
    /**
     * The ConstraintLayout passed by the subclass; MainFragmentBinding gives the root slot of its
     * bindings array here.
     */
    public final ConstraintLayout fragmentMain;
    
    public final LinearLayout llMainFragmentAirtime;
    
    public final LinearLayout llMainFragmentDonate;
    
    public final LinearLayout llMainFragmentPayBills;
    
    public final LinearLayout llMainFragmentFenneRen;
    
    public final LinearLayout llMainFragmentTransfer;
    
    public final LinearLayout llMainFragmentWallet;
    
    static {
        NONE = 0;
    }
    
    /**
     * Within each group of six, arguments come in the order Airtime, Donate, PayBills, FenneRen,
     * Transfer, Wallet. Arguments of the same type can be swapped without a compile error, which
     * would store the wrong view in a field.
     */
    public BaseMainFragmentBinding(final Object component, final View root, final int localFieldCount, final MaterialButton btnMainFragmentAirtime, final MaterialButton btnMainFragmentDonate, final MaterialButton btnMainFragmentPayBills, final MaterialButton btnMainFragmentFenneRen, final MaterialButton btnMainFragmentTransfer, final MaterialButton btnMainFragmentWallet, final ConstraintLayout fragmentMain, final Flow flowMainFragment, final LinearLayout llMainFragmentAirtime, final LinearLayout llMainFragmentDonate, final LinearLayout llMainFragmentPayBills, final LinearLayout llMainFragmentFenneRen, final LinearLayout llMainFragmentTransfer, final LinearLayout llMainFragmentWallet, final MaterialTextView tvMainFragmentAirtime, final MaterialTextView tvMainFragmentDonate, final MaterialTextView tvMainFragmentPayBills, final MaterialTextView tvMainFragmentFenneRen, final MaterialTextView tvMainFragmentTransfer, final MaterialTextView tvMainFragmentWallet) {
        super(component, root, localFieldCount);
        this.btnMainFragmentAirtime = btnMainFragmentAirtime;
        this.btnMainFragmentDonate = btnMainFragmentDonate;
        this.btnMainFragmentPayBills = btnMainFragmentPayBills;
        this.btnMainFragmentFenneRen = btnMainFragmentFenneRen;
        this.btnMainFragmentTransfer = btnMainFragmentTransfer;
        this.btnMainFragmentWallet = btnMainFragmentWallet;
        this.fragmentMain = fragmentMain;
        this.llMainFragmentAirtime = llMainFragmentAirtime;
        this.llMainFragmentDonate = llMainFragmentDonate;
        this.llMainFragmentPayBills = llMainFragmentPayBills;
        this.llMainFragmentFenneRen = llMainFragmentFenneRen;
        this.llMainFragmentTransfer = llMainFragmentTransfer;
        this.llMainFragmentWallet = llMainFragmentWallet;
    }

}
