/*
 * Reads a parcelable model from the "data" argument, takes its user list, and gives that list to a
 * private adapter whose rows show a name and a "class | child" line. A missing argument bundle or
 * model yields an empty list, which shows the no-user text. The views are bound with ButterKnife
 * in onCreateView and released in onDestroyView.
 */
package com.dordazo.communicationModule.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordazo.R;
import com.dordazo.communicationModule.tempModels.InboxFacultyAdminUserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the faculty/admin inbox search: the users of the group handed in under "data", or
 * the empty text when it has none.
 */
public class InboxSearchFacultyAdminFragment extends Fragment {

    TextView txtNoUserFound;
    RecyclerView rvUserList;
    NestedScrollView include;

    private Unbinder unbinder;

    /**
     * The bundle becomes the fragment's arguments, which the framework restores when the fragment
     * is recreated, so onCreateView can read "data" again.
     */
    public static InboxSearchFacultyAdminFragment newInstance(Bundle data) {
        InboxSearchFacultyAdminFragment fragment = new InboxSearchFacultyAdminFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inbox_search_faculty_admin, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Either a missing bundle or a bundle without "data" leaves model null.
        InboxFacultyAdminUserModel model = getArguments() == null ? null : getArguments().getParcelable("data");
        List<InboxFacultyAdminUserModel.UserBean> users = model == null ? new ArrayList<>() : model.getUserBeanList();
        txtNoUserFound.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        rvUserList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps the model's own list, not a copy.
        rvUserList.setAdapter(new UserAdapter(users));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here drops the view references, because the fragment object can outlive its
        // views.
        unbinder.unbind();
    }

    private static class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {

        /**
         * The list the fragment passed in; the adapter never changes it.
         */
        private final List<InboxFacultyAdminUserModel.UserBean> mUsers;

        UserAdapter(List<InboxFacultyAdminUserModel.UserBean> users) {
            mUsers = users;
        }

        @NonNull
        @Override
        public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inbox_search_user_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
            InboxFacultyAdminUserModel.UserBean user = mUsers.get(position);
            holder.txtUserName.setText(user.getName());
            // Class and child name are always joined with " | ", even when one is empty; for
            // example, "6A" and "Sam" give "6A | Sam".
            holder.txtUserClass.setText(user.getClassName() + " | " + user.getChildName());
        }

        @Override
        public int getItemCount() {
            return mUsers.size();
        }

        static class UserViewHolder extends RecyclerView.ViewHolder {
            final TextView txtUserName;
            final TextView txtUserClass;

            UserViewHolder(View itemView) {
                super(itemView);
                txtUserName = itemView.findViewById(R.id.txtUserName);
                txtUserClass = itemView.findViewById(R.id.txtUserClass);
            }
        }
    }
}
