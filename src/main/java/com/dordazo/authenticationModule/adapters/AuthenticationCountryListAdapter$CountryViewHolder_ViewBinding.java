/*
 * Finds the country name, dial-code and row container views by id and stores them on a country-row
 * holder. The unbind method nulls them and throws if the bindings were already cleared.
 */
package com.dordazo.authenticationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AuthenticationCountryListAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private AuthenticationCountryListAdapter.CountryViewHolder target;

  public AuthenticationCountryListAdapter$CountryViewHolder_ViewBinding(
      AuthenticationCountryListAdapter.CountryViewHolder target, View source) {
    this.target = target;

    target.txtCountryName = Utils.findRequiredViewAsType(source, R.id.txtCountryName, "field 'txtCountryName'", TextView.class);
    target.txtCountryCode = Utils.findRequiredViewAsType(source, R.id.txtCountryCode, "field 'txtCountryCode'", TextView.class);
    target.lytParent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lytParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationCountryListAdapter.CountryViewHolder target = this.target;
    // Copying the field into a local lets the method clear it first and still null the holder's
    // fields, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCountryName = null;
    target.txtCountryCode = null;
    target.lytParent = null;
  }
}
