/*
 * Gives typed access to a card-swipe screen: a back button, a CVV2 entry view, a fading-edge
 * container around a Lottie animation, a currency radio group with its AFN option, and a status
 * text. The abstract constructor receives eight views from SwipeCardBindingImpl and stores seven
 * of them. No values are bound here, so callers drive animation, status text and currency choice
 * directly.
 */
package app.databinding;

import af.hesab.app.view.custom.FadingEdgeLayout;
import af.hesab.app.view.custom.otpTextView.OtpView;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SwipeCardBinding extends ViewDataBinding {
    public static final int ZERO = 0;
    @NonNull
    public final MaterialButton btnSwipeCardBackButton;
    @NonNull
    public final OtpView cvv2ViewSwipeCard;
    @NonNull
    public final FadingEdgeLayout feSwipeCardAnimation;
    @NonNull
    public final LottieAnimationView lottieSwipeCardAnimation;
    @NonNull
    public final AppCompatRadioButton rbAfnSwipeCard;
    @NonNull
    public final RadioGroup rgSwipeCardCurrency;
    @NonNull
    public final MaterialTextView tvSwipeCardStatus;

    /**
     * SwipeCardBindingImpl passes slots 2, 5, 3, 4, 7, 8, 6 and 1 in this parameter order.
     * rbUsdSwipeCard (slot 8) is accepted but not stored, so only the AFN option has a field.
     */
    public SwipeCardBinding(Object _bindingComponent,
                               View _root, int _localFieldCount, MaterialButton btnSwipeCardBackButton,
                               OtpView cvv2ViewSwipeCard, FadingEdgeLayout feSwipeCardAnimation,
                               LottieAnimationView lottieSwipeCardAnimation,
                               AppCompatRadioButton rbAfnSwipeCard,
                               AppCompatRadioButton rbUsdSwipeCard,
                               RadioGroup rgSwipeCardCurrency,
                               MaterialTextView tvSwipeCardStatus) {
        // Called before the fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSwipeCardBackButton = btnSwipeCardBackButton;
        this.cvv2ViewSwipeCard = cvv2ViewSwipeCard;
        this.feSwipeCardAnimation = feSwipeCardAnimation;
        this.lottieSwipeCardAnimation = lottieSwipeCardAnimation;
        // Only the AFN button is kept. The other currency button is reachable through
        // rgSwipeCardCurrency, which is its group in the view tree.
        this.rbAfnSwipeCard = rbAfnSwipeCard;
        this.rgSwipeCardCurrency = rgSwipeCardCurrency;
        this.tvSwipeCardStatus = tvSwipeCardStatus;
    }

}
