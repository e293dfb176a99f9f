/*
 * ButterKnife binding paired with TabColorPhotoEditor: the constructor looks up the three views by
 * id under the source view and stores them in the target's package-private fields, and unbind
 * nulls them again.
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

public class TabColorPhotoEditor_ViewBinding implements Unbinder {
    private TabColorPhotoEditor target;

    @UiThread
    public TabColorPhotoEditor_ViewBinding(TabColorPhotoEditor target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or has a different view type, so a
        // layout change shows up here rather than as a later null field.
        target.rootTabColor = Utils.findRequiredViewAsType(source, R.id.rootTabColor, "field 'rootTabColor'", LinearLayout.class);
        target.containerListColor = Utils.findRequiredViewAsType(source, R.id.containerListColor, "field 'containerListColor'", LinearLayout.class);
        target.btnChooseColorTextEditor = Utils.findRequiredViewAsType(source, R.id.btnChooseColorTextEditor, "field 'btnChooseColorTextEditor'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabColorPhotoEditor target = this.target;

        // Unbinding works once: the second call finds target already cleared and throws.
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
