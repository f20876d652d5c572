/*
 * Base for dialogs shown over a BaseActivity's host, whose layout and views are looked up by
 * resource name at runtime. onCreate inflates the layout named by the subclass, installs it and
 * then calls bindViews, so findView and setText only work once the dialog is created, for example
 * by show().
 */
package co.quadelix.jugnkr.kspt;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

abstract class BaseDialog extends Dialog implements DialogInterface.OnCancelListener {
    View rootView;

    BaseDialog(BaseActivity ownerActivity) {
        super(ownerActivity.host);
        // Registers itself so cancel(), from the back key or BackClickListener, reaches onCancel,
        // which subclasses may override.
        this.setOnCancelListener(this);
    }
    protected abstract String getLayoutName();
    protected abstract void bindViews();

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rootView = LayoutInflater.from(this.getContext())
            .inflate(ViewUtils.getResourceId("layout", this.getLayoutName()), null);
        this.setContentView(this.rootView);
        // Runs last, so subclasses find rootView inflated and already set as content.
        this.bindViews();
    }
    /**
     * The name becomes an id through ViewUtils, so a wrong name still compiles and only fails at
     * runtime.
     */
    final View findView(String name) {
        return this.rootView.findViewById(ViewUtils.getResourceId("id", name));
    }
    final void setText(String name, CharSequence text) {
        ((TextView) this.findView(name)).setText(text);
    }
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
