/*
 * Backs an Android list of audience members with one row per AudienceObj, showing name, role and
 * picture and offering checkboxes that select the member and, unless targetAudience is set, parent
 * 1 and parent 2. Checkbox clicks and the selectAll methods write selection flags straight into
 * the AudienceObj instances, which callers read back through getAdapterList. audienceList is the
 * list on screen and tempList the full list. The filter narrows audienceList by user name and sort
 * reorders it in place, each followed by notifyDataSetChanged.
 */
package com.dordazo.calenderModule;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.calenderModule.utill.CircleImageView1;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomizeAudienceAdapter extends BaseAdapter implements Filterable {
	private List<AudienceObj> audienceList;
	/**
	 * Full list that the filter searches. The constructor makes it the same object as
	 * audienceList, and the filter only replaces audienceList, so selection changes made on
	 * filtered rows still show here.
	 */
	private List<AudienceObj> tempList;
	private Activity mContext;
	private AudienceNameFilter AudienceName;
	private LayoutInflater inflater = null;
	/**
	 * When true, rows hide both parent sections and their dividers, leaving only the member
	 * checkbox selectable.
	 */
	private boolean targetAudience = false;
	private String TAG = "CustomizeAudienceA";

	public CustomizeAudienceAdapter(Activity mContext,
			List<AudienceObj> audienceList, boolean targetAudience) {
		this.audienceList = audienceList;
		this.mContext = mContext;
		this.targetAudience = targetAudience;
		// Shares the reference rather than copying, so until a filter runs, sorting audienceList
		// also reorders tempList.
		this.tempList = audienceList;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return audienceList.size();
	}

	@Override
	public Object getItem(int position) {
		return audienceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row index in the currently shown list, so it changes after filtering
		// or sorting.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		AudienceViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.element_customize_audience,
					parent, false);
			holder = new AudienceViewHolder();

			holder.etElementCustomizeAudienceName = (TextView) view
					.findViewById(R.id.etElementCustomizeAudienceName);
			holder.etElementCustomizeAudienceCityName = (TextView) view
					.findViewById(R.id.etElementCustomizeAudienceCityName);
			holder.cbElementCustomizeAudienceChild = (CheckBox) view
					.findViewById(R.id.cbElementCustomizeAudienceChild);
			holder.cbElementCustomizeAudienceParent = (CheckBox) view
					.findViewById(R.id.cbElementCustomizeAudienceParent);
			holder.cvElementCustomizeAudience = (CircleImageView1) view
					.findViewById(R.id.cvElementCustomizeAudience);

			holder.cbAddEventParent2 = (CheckBox) view
					.findViewById(R.id.cbAddEventParent2);
			holder.llElementCustomizeAudienceParent = (LinearLayout) view
					.findViewById(R.id.llElementCustomizeAudienceParent);
			holder.llElementCustomizeAudienceParent2 = (LinearLayout) view
					.findViewById(R.id.llElementCustomizeAudienceParent2);
			holder.viewParent1 = (View) view.findViewById(R.id.viewParent1);
			holder.viewParent2 = (View) view.findViewById(R.id.viewParent2);

			view.setTag(holder);
		} else {
			holder = (AudienceViewHolder) view.getTag();
		}

		holder.etElementCustomizeAudienceName.setText(audienceList.get(position)
				.getUserName());

		holder.etElementCustomizeAudienceCityName.setText(audienceList
				.get(position).getRoleName());

		// Null or empty picture URLs fall back to the placeholder drawable so a recycled row never
		// keeps another member's photo.
		if (audienceList.get(position).getProfilePic() != null
				&& !audienceList.get(position).getProfilePic()
						.equalsIgnoreCase("")) {
			Picasso.with(mContext).load(audienceList.get(position).getProfilePic())
					.into(holder.cvElementCustomizeAudience);
		} else {
			holder.cvElementCustomizeAudience.setImageResource(R.drawable.pic_dummy);
		}

		if (targetAudience) {
			holder.llElementCustomizeAudienceParent.setVisibility(View.GONE);
			holder.llElementCustomizeAudienceParent2.setVisibility(View.GONE);

			holder.viewParent1.setVisibility(View.GONE);
			holder.viewParent2.setVisibility(View.GONE);

		} else {
			holder.llElementCustomizeAudienceParent.setVisibility(View.VISIBLE);
			holder.llElementCustomizeAudienceParent2
					.setVisibility(View.VISIBLE);

			holder.viewParent1.setVisibility(View.VISIBLE);
			holder.viewParent2.setVisibility(View.VISIBLE);

			// A checkbox is enabled only when the matching phone number is present; the member and
			// parent 1 numbers are trimmed first, so blanks disable them.
			if (audienceList.get(position).getMobileNo() != null
					&& !audienceList.get(position).getMobileNo().trim()
							.equalsIgnoreCase("")) {
				holder.cbElementCustomizeAudienceChild.setEnabled(true);
			} else {
				holder.cbElementCustomizeAudienceChild.setEnabled(false);
			}
			if (audienceList.get(position).getParent2MoNo() != null
					&& !audienceList.get(position).getParent2MoNo()
							.equalsIgnoreCase("")) {
				holder.cbAddEventParent2.setEnabled(true);
			} else {
				holder.cbAddEventParent2.setEnabled(false);
			}
			if (audienceList.get(position).getParent1MoNo() != null
					&& !audienceList.get(position).getParent1MoNo().trim()
							.equalsIgnoreCase("")) {
				holder.cbElementCustomizeAudienceParent.setEnabled(true);
			} else {
				holder.cbElementCustomizeAudienceParent.setEnabled(false);
			}

			if (audienceList.get(position).isParent2SelectionStatus()) {
				holder.cbAddEventParent2.setChecked(true);
			} else {
				holder.cbAddEventParent2.setChecked(false);
			}

			if (audienceList.get(position).isParent1SelectionStatus()) {
				holder.cbElementCustomizeAudienceParent.setChecked(true);
			} else {
				holder.cbElementCustomizeAudienceParent.setChecked(false);
			}

			// Each listener captures this row's position and toggles the model flag, mirroring the
			// toggle the CheckBox already made on screen; the flag is later read back when the row
			// is rebound.
			holder.cbAddEventParent2
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							audienceList.get(position)
									.setParent2SelectionStatus(
											!audienceList.get(position)
													.isParent2SelectionStatus());
						}
					});

			holder.cbElementCustomizeAudienceParent
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							audienceList.get(position).setParent1SelectionStatus(
									!audienceList.get(position)
											.isParent1SelectionStatus());
						}
					});
		}

		// The member checkbox is bound in both modes, since it is the only selectable control when
		// targetAudience is true.
		if (audienceList.get(position).isMemberSelectionStatus()) {
			holder.cbElementCustomizeAudienceChild.setChecked(true);
		} else {
			holder.cbElementCustomizeAudienceChild.setChecked(false);
		}
		holder.cbElementCustomizeAudienceChild
		.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				audienceList.get(position)
						.setMemberSelectionStatus(
								!audienceList.get(position)
										.isMemberSelectionStatus());

			}
		});
		

		return view;
	}

	/**
	 * Checking selects only members with a non-blank mobile number and leaves the rest as they
	 * were; unchecking clears every member. Only rows in the currently shown list are touched.
	 */
	public void selectAllChild(boolean isCheck) {
		for (AudienceObj audienceObj : audienceList) {
			if (isCheck) {
				if (audienceObj.getMobileNo() != null
						&& !audienceObj.getMobileNo().trim()
								.equalsIgnoreCase("")) {
					audienceObj.setMemberSelectionStatus(true);
				}
			} else {
				audienceObj.setMemberSelectionStatus(false);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Same rule as selectAllChild for the parent 1 flag, keyed on a non-empty parent 1 number.
	 */
	public void selectAllParent(boolean isCheck) {
		for (AudienceObj audienceObj : audienceList) {
			if (isCheck) {
				if (audienceObj.getParent1MoNo() != null
						&& !audienceObj.getParent1MoNo().equalsIgnoreCase("")) {
					audienceObj.setParent1SelectionStatus(true);
				}
			} else {
				audienceObj.setParent1SelectionStatus(false);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the full list, not the filtered one, so callers see selections from every member
	 * regardless of the search text.
	 */
	public List<AudienceObj> getAdapterList() {
		return tempList;
	}

	/**
	 * Same rule as selectAllChild for the parent 2 flag, keyed on a non-empty parent 2 number.
	 */
	public void selectAllParent2(boolean isCheck) {
		for (AudienceObj audienceObj : audienceList) {
			if (isCheck) {
				if (audienceObj.getParent2MoNo() != null
						&& !audienceObj.getParent2MoNo().equalsIgnoreCase("")) {
					audienceObj.setParent2SelectionStatus(true);
				}
			} else {
				audienceObj.setParent2SelectionStatus(false);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * 0 sorts by role id ascending; any other value sorts by user name ignoring case. For example,
	 * 1 puts "adam" before "Bella".
	 */
	public void sort(int sortOrder) {

		if (sortOrder == 0) {
			Collections.sort(audienceList, new SortByRoll());
			notifyDataSetChanged();
		} else {
			Collections.sort(audienceList, new SortByName());
			notifyDataSetChanged();
		}

	}

	@Override
	public Filter getFilter() {
		// One filter instance is created lazily and reused for every call.
		if (AudienceName == null)
			AudienceName = new AudienceNameFilter();

		return AudienceName;
	}

	private class AudienceNameFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			List<AudienceObj> filterList = new ArrayList<AudienceObj>();
			if (constraint != null && constraint.length() > 0) {
				for (int i = 0; i < tempList.size(); i++)
					// Check if the Original Items contains the given search
					// constraint
					try {
						if (tempList.get(i).getUserName().toLowerCase()
								.contains(constraint.toString().toLowerCase()))

						{
							// Add it to filteredItems if the criteria is met
							filterList.add(tempList.get(i));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				results.values = filterList;
				results.count = filterList.size();
			} else {
				// Add all Original Items if the given constraint is empty
				results.values = tempList;
				results.count = tempList.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// Show the filtered items; the original list stays in tempList
			audienceList = (ArrayList<AudienceObj>) results.values;
			notifyDataSetChanged();
		}
	}

	/**
	 * Orders by the integer role id, smaller ids first.
	 */
	class SortByRoll implements Comparator<AudienceObj> {

		@Override
		public int compare(AudienceObj lhs, AudienceObj rhs) {

			// Ascending order
			return lhs.getRoleId() - rhs.getRoleId();

		}
	}

	/**
	 * Compares user names ignoring case.
	 */
	class SortByName implements Comparator<AudienceObj> {

		@Override
		public int compare(AudienceObj lhs, AudienceObj rhs) {

			return lhs.getUserName().compareToIgnoreCase(rhs.getUserName());
		}
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	class AudienceViewHolder {
		private TextView etElementCustomizeAudienceName;
		private TextView etElementCustomizeAudienceCityName;
		private CheckBox cbElementCustomizeAudienceChild;
		private CheckBox cbElementCustomizeAudienceParent;
		private CircleImageView1 cvElementCustomizeAudience;

		private CheckBox cbAddEventParent2;
		private LinearLayout llElementCustomizeAudienceParent;
		private LinearLayout llElementCustomizeAudienceParent2;
		private View viewParent1, viewParent2;
	}

}
