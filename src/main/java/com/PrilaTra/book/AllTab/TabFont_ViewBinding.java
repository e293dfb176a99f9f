/*
 * ButterKnife binding for TabFont: it resolves rootTabFont and containerListFont by id under the
 * source view and nulls them on unbind.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.beautiful.photo.collage.R;

public class TabFont_ViewBinding implements Unbinder {
    private TabFont target;

    @UiThread
    public TabFont_ViewBinding(TabFont target, View source) {
        this.target = target;

        // A missing or wrongly typed view throws here, naming the field.
        target.rootTabFont = Utils.findRequiredViewAsType(source, R.id.rootTabFont, "field 'rootTabFont'", LinearLayout.class);
        target.containerListFont = Utils.findRequiredViewAsType(source, R.id.containerListFont, "field 'containerListFont'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabFont target = this.target;

        // A second unbind throws because the first cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rootTabFont = null;
            target.containerListFont = null;
        }
    }
}
