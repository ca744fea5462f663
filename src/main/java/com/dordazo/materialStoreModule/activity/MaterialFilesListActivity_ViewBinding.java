/*
 * Finds the thirteen views of the material file list screen in a view tree, each by its ID, and
 * assigns them to fields of MaterialFilesListActivity. unbind clears those same fields and the
 * stored target, and it may run only once.
 */
package com.dordazo.materialStoreModule.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;

public class MaterialFilesListActivity_ViewBinding implements Unbinder {
    private MaterialFilesListActivity target;

    public MaterialFilesListActivity_ViewBinding(MaterialFilesListActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public MaterialFilesListActivity_ViewBinding(MaterialFilesListActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with that ID, of the given type, to exist under source; if
        // it is missing or of another type, findRequiredViewAsType throws, and the quoted field
        // name appears in the message.
        target.txtMaterialStoreName = Utils.findRequiredViewAsType(source, R.id.txtMaterialStoreName, "field 'txtMaterialStoreName'", TextView.class);
        target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rlTitleLayout, "field 'rlTitleLayout'", RelativeLayout.class);
        target.spinnerSelectType = Utils.findRequiredViewAsType(source, R.id.spinnerSelectType, "field 'spinnerSelectType'", Spinner.class);
        target.imgViewToggleBtn = Utils.findRequiredViewAsType(source, R.id.imgViewToggleBtn, "field 'imgViewToggleBtn'", ImageButton.class);
        target.llSpinnerToolbar = Utils.findRequiredViewAsType(source, R.id.llSpinnerToolbar, "field 'llSpinnerToolbar'", LinearLayout.class);
        target.toolbarFileList = Utils.findRequiredViewAsType(source, R.id.toolbarFileList, "field 'toolbarFileList'", Toolbar.class);
        target.rvMaterialFileList = Utils.findRequiredViewAsType(source, R.id.rvMaterialFileList, "field 'rvMaterialFileList'", RecyclerView.class);
        target.txtNoFilesFound = Utils.findRequiredViewAsType(source, R.id.txtNoFilesFound, "field 'txtNoFilesFound'", TextView.class);
        target.fabAddMaterialFiles = Utils.findRequiredViewAsType(source, R.id.fabAddMaterialFiles, "field 'fabAddMaterialFiles'", FloatingActionButton.class);
        target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.imgBackArrow, "field 'imgBackArrow'", ImageView.class);
        target.swipeRefreshForFileList = Utils.findRequiredViewAsType(source, R.id.swipeRefreshForFileList, "field 'swipeRefreshForFileList'", SwipeRefreshLayout.class);
        // The view with ID include is bound as a NestedScrollView, so the layout must give that ID
        // to a view of that type.
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
        target.imgListViewType = Utils.findRequiredViewAsType(source, R.id.imgListViewType, "field 'imgListViewType'", ImageView.class);
    }

    @Override
    public void unbind() {
        MaterialFilesListActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the activity's references to its views, so the views
        // can be released along with the layout.
        target.txtMaterialStoreName = null;
        target.rlTitleLayout = null;
        target.spinnerSelectType = null;
        target.imgViewToggleBtn = null;
        target.llSpinnerToolbar = null;
        target.toolbarFileList = null;
        target.rvMaterialFileList = null;
        target.txtNoFilesFound = null;
        target.fabAddMaterialFiles = null;
        target.imgBackArrow = null;
        target.swipeRefreshForFileList = null;
        target.include = null;
        target.imgListViewType = null;
    }
}
