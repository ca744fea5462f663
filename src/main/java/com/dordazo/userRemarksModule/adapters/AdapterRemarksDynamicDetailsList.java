/*
 * Lists a remark's custom fields and renders each row by its field type. Images load
 * asynchronously with a spinner and open a swipeable gallery, files show as link-coloured text
 * that starts a download on tap, and other values appear as plain text. onBindViewHolder chooses
 * the branch. For images, a tap calls buildGalleryList to collect every image field and find the
 * tapped one's gallery index, then hands both to CommonUtils. Because RecyclerView reuses holders,
 * each branch sets visibility, and the plain branch resets the colour and click handling that the
 * file branch leaves behind.
 */
package com.dordazo.userRemarksModule.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.DownloadFileModel;
import com.dordazo.model.UserRemarkDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterRemarksDynamicDetailsList extends RecyclerView.Adapter<AdapterRemarksDynamicDetailsList.ViewHolder> {

    /**
     * Backing list shared with the caller. Both the rows and the gallery are built from it.
     */
    private List<UserRemarkDetailsModel.RemarksBean.CustomFieldsBean> mCustomBeanList;
    private Context mcontext;
    private OnDynamicImageClickListener mOnImageClickListener;

    /**
     * Gallery source for image fields. It is rebuilt from the image fields whenever an image is
     * tapped, so it holds each image field once, in list order.
     */
    private ArrayList<DownloadFileModel> downloadFileModelList = new ArrayList<>();

    public interface OnDynamicImageClickListener{
        void onImageClick(int position);
    }

    public AdapterRemarksDynamicDetailsList(Context context, List<UserRemarkDetailsModel.RemarksBean.CustomFieldsBean> mCustomBeanList) {
        this.mCustomBeanList = mCustomBeanList;
        this.mcontext = context;
    }

    public void setOnImageClickListener(OnDynamicImageClickListener listener){
        mOnImageClickListener = listener;
    }

    @Override
    public AdapterRemarksDynamicDetailsList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_remarks_dynamic_details, parent, false);
        return new AdapterRemarksDynamicDetailsList.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterRemarksDynamicDetailsList.ViewHolder holder, final int position) {

        // field_type decides the row: "image" and "file" are matched case-insensitively, and any
        // other value is shown as plain text.
        final UserRemarkDetailsModel.RemarksBean.CustomFieldsBean customFieldsBean = mCustomBeanList.get(position);
        holder.txtFieldName.setText(customFieldsBean.getField_name());
        if (customFieldsBean.getField_type().equalsIgnoreCase("image")) {
            // Both containers are toggled on every bind, because a reused holder may have shown
            // the other kind of field.
            holder.llImageOfDynamic.setVisibility(View.VISIBLE);
            holder.llDynamicValue.setVisibility(View.GONE);
            // The spinner shows until Glide reports success or failure, and both callbacks hide
            // it.
            holder.progressBarDynamic.setVisibility(View.VISIBLE);

            Glide.with(mcontext)
                    .load(customFieldsBean.getField_value())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            holder.progressBarDynamic.setVisibility(View.GONE);
                            // Returning false lets Glide carry on with its normal handling, so the
                            // image view still receives the drawable or the failure.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            holder.progressBarDynamic.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.txtFieldImageDynamic);
            holder.llImageOfDynamic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the gallery at this row's index among the image fields.
                    int galleryIndex = buildGalleryList(position);
                    CommonUtils.openCarousalsGalleryView(mcontext,downloadFileModelList,galleryIndex);
                }
            });
        } else if(customFieldsBean.getField_type().equalsIgnoreCase("file")){
            holder.llImageOfDynamic.setVisibility(View.GONE);
            holder.llDynamicValue.setVisibility(View.VISIBLE);
            holder.txtFieldValue.setText(customFieldsBean.getField_value());
            // Colours file names to look like links; the plain-text branch restores the default
            // colour.
            holder.txtFieldValue.setTextColor(mcontext.getResources().getColor(R.color.blue));

            holder.llDynamicValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String fileLink = customFieldsBean.getField_value();
                    // The file name is guessed from the URL alone, with no content disposition or
                    // MIME type. The local path is the material path with that name appended
                    // directly, so a link ending in /report.pdf is saved to <material
                    // path>report.pdf.
                    String fileName = URLUtil.guessFileName(fileLink,null,null);
                    CommonUtils.downloadFile(fileLink,fileName,CommonUtil.getMaterialPath(mcontext)+fileName);
                }
            });
        } else{
            holder.llImageOfDynamic.setVisibility(View.GONE);
            holder.llDynamicValue.setVisibility(View.VISIBLE);
            holder.txtFieldValue.setText(customFieldsBean.getField_value());
            // Restores the colour captured when the holder was created, undoing the blue set if
            // this holder last showed a file.
            holder.txtFieldValue.setTextColor(holder.defaultValueColors);
            // Clears any download handler that an earlier file row left on this reused holder, so
            // tapping a plain value does nothing.
            holder.llDynamicValue.setOnClickListener(null);
        }

    }

    /**
     * Refills downloadFileModelList with one DownloadFileModel per image field, in list order, and
     * returns where the row at position falls in it. For types [text, image, file, image] and
     * position 3, images at 1 and 3 are added, and index 3 is reached when one entry exists,
     * giving 1. A position that is not an image, or an empty list, returns 0.
     */
    private int buildGalleryList(int position) {
        downloadFileModelList.clear();
        int galleryIndex = 0;
        for (int i = 0; i < mCustomBeanList.size(); i++) {
            UserRemarkDetailsModel.RemarksBean.CustomFieldsBean bean = mCustomBeanList.get(i);
            if (bean.getField_type().equalsIgnoreCase("image")) {
                if (i == position) {
                    galleryIndex = downloadFileModelList.size();
                }
                String download_url = bean.getField_value();
                String fileName = URLUtil.guessFileName(download_url,null,null);
                String extention = CommonUtils.getFileExt(fileName);
                // The name and extension both come from the URL, and the second argument is left
                // empty.
                downloadFileModelList.add(new DownloadFileModel(fileName,"",extention,download_url));
            }
        }
        return galleryIndex;
    }

    @Override
    public int getItemCount() {
        return mCustomBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFieldName)
        TextView txtFieldName;
        @BindView(R.id.txtFieldValue)
        TextView txtFieldValue;
        @BindView(R.id.llDynamicValue)
        LinearLayout llDynamicValue;
        @BindView(R.id.txtFieldImageDynamic)
        ImageView txtFieldImageDynamic;
        @BindView(R.id.progressBarDynamic)
        ProgressBar progressBarDynamic;
        @BindView(R.id.cardViewImageOfDynamic)
        CardView cardViewImageOfDynamic;
        @BindView(R.id.llImageOfDynamic)
        LinearLayout llImageOfDynamic;

        /**
         * Text colours as inflated from the layout, read in the constructor before any bind
         * changes them, so the plain-text branch can restore them.
         */
        ColorStateList defaultValueColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultValueColors = txtFieldValue.getTextColors();
        }
    }

}
