/*
 * Holds the Dari, English and Pashto buttons of a language chooser as final fields. The
 * constructor sets them once, after initialising the ViewDataBinding base with the root and local
 * field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LangChooserBinding extends ViewDataBinding {

    public final MaterialButton dariButton;
    public final MaterialButton englishButton;
    public final MaterialButton pashtoButton;

    public static final int sLayoutVersion = 0;

    /**
     * The buttons are positional: the subclass passes them from bindings-array slots in Dari,
     * English, Pashto order.
     */
    public LangChooserBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              MaterialButton dariButton,
                              MaterialButton englishButton,
                              MaterialButton pashtoButton) {
        super(bindingComponent, root, localFieldCount);
        this.dariButton = dariButton;
        this.englishButton = englishButton;
        this.pashtoButton = pashtoButton;
    }
}
