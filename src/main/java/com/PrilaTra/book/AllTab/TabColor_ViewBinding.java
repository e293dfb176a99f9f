/*
 * Binds rootTabColor, containerListColor and btnChooseColorTextEditor of a TabColor target from
 * the source view and clears them on unbind, using the same ids and view types as
 * TabColorPhotoEditor_ViewBinding.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.beautiful.photo.collage.R;

public class TabColor_ViewBinding implements Unbinder {
    private TabColor target;

    @UiThread
    public TabColor_ViewBinding(TabColor target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the view is missing or is of the wrong
        // class.
        target.rootTabColor = Utils.findRequiredViewAsType(source, R.id.rootTabColor, "field 'rootTabColor'", LinearLayout.class);
        target.containerListColor = Utils.findRequiredViewAsType(source, R.id.containerListColor, "field 'containerListColor'", LinearLayout.class);
        target.btnChooseColorTextEditor = Utils.findRequiredViewAsType(source, R.id.btnChooseColorTextEditor, "field 'btnChooseColorTextEditor'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabColor target = this.target;

        // A second unbind throws because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rootTabColor = null;
            target.containerListColor = null;
            target.btnChooseColorTextEditor = null;
        }
    }
}
