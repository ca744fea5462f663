/*
 * Holds typed references to the views of the overtime and on-duty details layout: the app bar, the
 * text views for date, employee, request type, approved hours, payable month and reflect-to
 * values, and a RecyclerView of time slots. Static factories inflate
 * R.layout.activity_overtime_od_details or wrap an existing tree through
 * ViewDataBinding.inflateInternal and bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. The protected constructor fills every final field
 * once, and the class itself sets no view content.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;

public abstract class ActivityOvertimeOdDetailsBinding extends ViewDataBinding {

	/**
	 * Each field refers to the view with the same id in activity_overtime_od_details and is
	 * assigned only in the constructor.
	 */
	public final AppBarLayout appBar;
	public final CoordinatorLayout coordinatorLayout;
	public final LinearLayout linearOnDutyOvertimeType;
	public final LinearLayout linearReflectTo;
	public final NestedScrollView nestedScrollView;
	public final RecyclerView recylerViewTimeSlots;
	public final CollapsingToolbarLayout toolbarLayout;
	public final TextView txtApprovedHoursValue;
	public final TextView txtDate;
	public final TextView txtEmployeeName;
	public final TextView txtNotAvailable;
	public final TextView txtOnDutyOvertimeType;
	public final TextView txtPayableMonthValue;
	public final TextView txtReflectToValue;
	public final TextView txtRequestTypeValue;

	/**
	 * A subclass must pass the views in this exact parameter order; since many of them are
	 * TextView, a mismatch would compile yet bind, for instance, txtDate to the employee name
	 * view.
	 */
	protected ActivityOvertimeOdDetailsBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			AppBarLayout appBar, CoordinatorLayout coordinatorLayout, LinearLayout linearOnDutyOvertimeType,
			LinearLayout linearReflectTo, NestedScrollView nestedScrollView,
			RecyclerView recylerViewTimeSlots, CollapsingToolbarLayout toolbarLayout,
			TextView txtApprovedHoursValue, TextView txtDate, TextView txtEmployeeName, TextView txtNotAvailable,
			TextView txtOnDutyOvertimeType, TextView txtPayableMonthValue, TextView txtReflectToValue,
			TextView txtRequestTypeValue) {
		// Java requires the super call first, and it registers the component, root view and local
		// field count with ViewDataBinding.
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.coordinatorLayout = coordinatorLayout;
		this.linearOnDutyOvertimeType = linearOnDutyOvertimeType;
		this.linearReflectTo = linearReflectTo;
		this.nestedScrollView = nestedScrollView;
		this.recylerViewTimeSlots = recylerViewTimeSlots;
		this.toolbarLayout = toolbarLayout;
		this.txtApprovedHoursValue = txtApprovedHoursValue;
		this.txtDate = txtDate;
		this.txtEmployeeName = txtEmployeeName;
		this.txtNotAvailable = txtNotAvailable;
		this.txtOnDutyOvertimeType = txtOnDutyOvertimeType;
		this.txtPayableMonthValue = txtPayableMonthValue;
		this.txtReflectToValue = txtReflectToValue;
		this.txtRequestTypeValue = txtRequestTypeValue;
	}

	/**
	 * attachToRoot decides whether the new tree becomes a child of root or only takes its layout
	 * params.
	 */
	public static ActivityOvertimeOdDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityOvertimeOdDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		// The type argument makes inflateInternal return this binding type directly.
		return ViewDataBinding
				.<ActivityOvertimeOdDetailsBinding>inflateInternal(inflater,
						R.layout.activity_overtime_od_details, root, attachToRoot, component);
	}

	/**
	 * This form inflates with no parent and delegates with the default component.
	 */
	public static ActivityOvertimeOdDetailsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityOvertimeOdDetailsBinding inflate(LayoutInflater inflater, Object component) {
		// The tree is left detached from any parent, so the caller must place getRoot() on screen
		// itself.
		return ViewDataBinding
				.<ActivityOvertimeOdDetailsBinding>inflateInternal(inflater,
						R.layout.activity_overtime_od_details, null, false, component);
	}

	/**
	 * The view passed here must be the root of the overtime details layout.
	 */
	public static ActivityOvertimeOdDetailsBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityOvertimeOdDetailsBinding bind(View view, Object component) {
		// The cast narrows the base class's ViewDataBinding result to this layout's type.
		return (ActivityOvertimeOdDetailsBinding) bind(component, view,
				R.layout.activity_overtime_od_details);
	}
}
