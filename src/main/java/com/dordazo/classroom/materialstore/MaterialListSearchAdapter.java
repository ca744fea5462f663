/*
 * Binds a list of course materials into a RecyclerView and handles what each row can do: filter by
 * name, rate, share, open or download, edit or delete, and show the description. The constructor
 * keeps the list being shown and a snapshot of the full list. filter rebuilds the shown list from
 * that snapshot. onBindViewHolder fills each row and stores its position in view tags, and each
 * click listener reads the position back at click time. The field objMaterial is shared, and bind
 * and every handler reassign it before use. Delete and rating go out as Volley POSTs that update
 * the list when the response status is 0, and downloads are queued with DownloadManager and then
 * reported to the host fragment.
 */
package com.dordazo.classroom.materialstore;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dordazo.R;
import com.dordazo.classroom.adapter.material.MaterialListFragment;
import com.dordazo.classroom.model.MaterialListModel;
import com.dordazo.classroom.model.MaterialStoreModel;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.common.utils.CircleTransform;
import com.dordazo.common.utils.FileDownloader;
import com.dordazo.common.utils.Utils;
import com.dordazo.webservice.VolleyResponseListener;
import com.dordazo.webservice.VolleySetup;
import com.dordazo.webservice.VolleyStringRequest;
import com.dordazo.webserviceConstant.AppResources;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class MaterialListSearchAdapter extends RecyclerView.Adapter<MaterialListSearchAdapter.MyViewHolder> {

    /**
     * This is the list the rows show, and it is the same object the caller passed in. filter
     * clears and refills it in place, so the caller's list changes too.
     */
    ArrayList<MaterialListModel> MaterialList = new ArrayList<MaterialListModel>();
    /**
     * Shared "current item". It is reassigned in onBindViewHolder, in each click handler from the
     * view tag, and in API_GiveRating. Any code reading it must set it first.
     */
    MaterialListModel objMaterial = new MaterialListModel();
    /**
     * Supplies the store and class ids put into the edit bundle.
     */
    MaterialStoreModel objMaterialStore = new MaterialStoreModel();
    /**
     * Snapshot of all items, used only as the source for filter. Deletes and rating updates touch
     * MaterialList, not this copy.
     */
    private ArrayList<MaterialListModel> arrayList;
    private Activity mContext;
    public LayoutInflater mInflater;
    /**
     * One shared Volley queue, used by both the delete call and the rating call.
     */
    public RequestQueue queue;

    /**
     * Set only by the rating bar's change listener in the open rating dialog. Submit is refused
     * while it is false.
     */
    private boolean isRated = false;
    /**
     * True from the moment a rating dialog is built until it is dismissed. While it is true, row
     * taps in MyViewHolder.onClick are ignored.
     */
    private boolean isRatingDisplay = false;
    /**
     * Static but assigned through this in the constructor, so every new adapter replaces the
     * session that all instances read.
     */
    public static MyCC_Login session;

    /**
     * The last value the user picked in the rating dialog. It is reset to 0 each time a dialog
     * opens.
     */
    float givenRating = 0.0f;
    RecyclerView.ViewHolder myViewHolder;

    private FileDownloader mDownloader;

    /**
     * Host fragment. Download and delete results are forwarded to it only after an instanceof
     * check against the two fragment types below.
     */
    Fragment mFragment;

    /**
     * arrayList.addAll copies references at this moment, so items added to the caller's list later
     * are not part of what filter searches.
     */
    public MaterialListSearchAdapter(Activity context, Fragment fragment, ArrayList<MaterialListModel> tempArryList, MaterialStoreModel mStoreModel) {
        this.mContext = context;
        this.mFragment = fragment;
        this.MaterialList = tempArryList;
        this.arrayList = new ArrayList<MaterialListModel>();
        this.arrayList.addAll(MaterialList);
        this.objMaterialStore = mStoreModel;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.queue = VolleySetup.getRequestQueue();
        this.session = new MyCC_Login(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.raw_material_list, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Sets the shared item for the body of this method only. The listeners below do not rely
        // on this value; they look the item up again from their view's tag.
        objMaterial = MaterialList.get(position);

        // Row views are recycled, so each bind rewrites the tags. A click always resolves to the
        // position of the most recent bind of that view.
        holder.ivShare.setTag(position);

        holder.raw_material_list_card_view.setVisibility(View.VISIBLE);

        // A non-empty user image URL is loaded cropped and resized to R.dimen.thirty in both
        // directions, then circled, with the launcher icon as placeholder and on error. Otherwise
        // the launcher icon itself gets the same treatment.
        String s3_UserImage = objMaterial.getUserImage();
        if (s3_UserImage != null && s3_UserImage.length() > 0) {
            Picasso.with(mContext).load(s3_UserImage).centerCrop().resize((int) mContext.getResources().getDimension(R.dimen.thirty), (int) mContext.getResources().getDimension(R.dimen.thirty)).noFade().transform(new CircleTransform()).placeholder( R.mipmap.ic_launcher).error( R.mipmap.ic_launcher).into(holder.ivUserImage);
        } else {
            Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().transform(new CircleTransform()).centerCrop().resize((int) mContext.getResources().getDimension(R.dimen.thirty), (int) mContext.getResources().getDimension(R.dimen.thirty)).into(holder.ivUserImage);
        }

        holder.tvUserName.setText(objMaterial.getUserName());

        holder.tvMaterialName.setText(objMaterial.getMaterialName());

        // Only the exact string "1" counts as premium. Any other value is shown with the free
        // label and colour.
        if (objMaterial.getIsPremium().equals("1")) {
            holder.tvStatus.setText(mContext.getResources().getString(R.string.status_premium));
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.pink_premium));
        } else {
            holder.tvStatus.setText(mContext.getResources().getString(R.string.status_free));
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.green_free));
        }
        holder.tvDownloadCounts.setText(objMaterial.getDownloadCount());

        holder.tvDiscussionCount.setText(objMaterial.getDiscussionCount());

        // For image materials the path is a URL loaded straight into the type icon. For all other
        // types only the file extension picks a fixed icon.
        String str_FilePath = objMaterial.getFilePath();
        if (objMaterial.getFileType().equals(mContext.getResources().getString(R.string.file_type_image))) {
            String strMatImgUrl = objMaterial.getFilePath();
            if (strMatImgUrl != null && strMatImgUrl.length() > 0) {
                Picasso.with(mContext).load(strMatImgUrl).placeholder(R.drawable.image_place).error( R.mipmap.ic_launcher).noFade().into(holder.ivMaterialType);
            }else {
                Picasso.with(mContext).load( R.mipmap.ic_launcher).error( R.mipmap.ic_launcher).noFade().into(holder.ivMaterialType);
            }
        } else {
            // Keeps the text after the last '/'. A path ending in /notes.pdf becomes notes.pdf.
            str_FilePath = str_FilePath.substring(str_FilePath.lastIndexOf('/') + 1);
            if (str_FilePath.contains(".")) {
                try {
                    String fileName = str_FilePath;
                    // Splits on literal dots. notes.pdf gives ["notes", "pdf"].
                    String[] parts = fileName.split("\\.");
                    if (parts.length > 0) {
                        // Takes the text between the first and second dot, so report.final.docx
                        // yields "final" and falls to the launcher icon. A name ending in a dot,
                        // such as notes., splits to one part, so this index throws and the catch
                        // below shows the toast.
                        String ext = parts[1];

                        holder.ivMaterialType.setVisibility(View.VISIBLE);
                        holder.tvMaterialType.setVisibility(View.GONE);
                        // doc and docx share one icon, ppt and pptx have separate icons, and any
                        // other extension, xlsx included, gets the launcher icon.
                        if (ext.equals("doc")) {
                            Picasso.with(mContext).load(R.drawable.ic_doc).noFade().into(holder.ivMaterialType);
                        } else if (ext.equals("docx")) {
                            Picasso.with(mContext).load(R.drawable.ic_doc).noFade().into(holder.ivMaterialType);
                        } else if (ext.equals("ppt")) {
                            Picasso.with(mContext).load(R.drawable.ic_ppt).noFade().into(holder.ivMaterialType);
                        } else if (ext.equals("pptx")) {
                            Picasso.with(mContext).load(R.drawable.ic_pptx).noFade().into(holder.ivMaterialType);
                        } else if (ext.equals("pdf")) {
                            Picasso.with(mContext).load(R.drawable.ic_pdf).noFade().into(holder.ivMaterialType);
                        }else if (ext.equals("xls")) {
                            Picasso.with(mContext).load(R.drawable.ic_xls).noFade().into(holder.ivMaterialType);
                        }else if (ext.equals("rtf")) {
                            Picasso.with(mContext).load(R.drawable.ic_rtf).noFade().into(holder.ivMaterialType);
                        } else {
                            Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().into(holder.ivMaterialType);
                        }
                    } else {
                        Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().into(holder.ivMaterialType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                }

            } else {
                // A file name with no dot at all shows the launcher icon.
                Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().into(holder.ivMaterialType);
            }
        }

        // The downloaded flag switches the action label between OPEN and DOWNLOAD and tints the
        // action strip to match.
        if (objMaterial.isDownloaded()) {
            holder.tvDownloadOpen.setText(mContext.getResources().getString(R.string.OPEN));
            holder.llDiscussDownload.setBackgroundColor(mContext.getResources().getColor(R.color.bg_blue_transparent));
        } else {
            holder.tvDownloadOpen.setText(mContext.getResources().getString(R.string.DOWNLOAD));
            holder.llDiscussDownload.setBackgroundColor(mContext.getResources().getColor(R.color.bg_light_gray));
        }

        // If Material Is added by you then show user_action icon to edit or delete material
        if (objMaterial.getUserId().equals(session.getUserId())) {
            holder.ivEditDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivEditDelete.setVisibility(View.GONE);
        }


        // A null or empty rating shows 0 stars, and "3.5" shows three and a half.
        String s_Rating = objMaterial.getRatings();
        float rate = 0.0f;
        if (s_Rating != null && s_Rating.length() > 0) {
            rate = Float.parseFloat(s_Rating);
        }

        // Every clickable view carries its position as a tag, and the listeners parse it back with
        // Integer.parseInt(getTag().toString()).
        holder.rbMaterial.setTag(position);
        holder.rbMaterial.setRating(rate);
        holder.llDiscuss.setTag(position);
        holder.llDownloadOrOpen.setTag(position);
        holder.tvDownloadOpen.setTag(position);
        holder.ivEditDelete.setTag(position);

        // This runs for every MotionEvent delivered to the bar, not only on a finished tap. The
        // dialog starts from the row's stored average rating.
        holder.rbMaterial.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int _position = Integer.parseInt(v.getTag().toString());
                objMaterial = MaterialList.get(_position);
                String s_Rating = objMaterial.getRatings();
                float rate = 0.0f;
                if (s_Rating != null && s_Rating.length() > 0) {
                    rate = Float.parseFloat(s_Rating);
                }
                showRatingDialog(_position, rate);
                // Returning false leaves the event unconsumed, so the RatingBar still handles it
                // as well.
                return false;
            }
        });

        // The discuss area only shows a toast with the material name.
        holder.llDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int _pos = Integer.parseInt(view.getTag().toString());
                objMaterial = MaterialList.get(_pos);
                Toast.makeText(mContext, mContext.getString(R.string.discuss_)+" "+objMaterial.getMaterialName(), Toast.LENGTH_SHORT).show();
            }
        });

        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int _pos = Integer.parseInt(view.getTag().toString());
                objMaterial = MaterialList.get(_pos);
                // The subject is the material name plus two string resources. The body appends the
                // app's store listing URL, built from getPackageName().
                String Subject = objMaterial.getMaterialName()+" "+mContext.getString(R.string.available_on)+" "+mContext.getResources().getString(R.string.app_name);
                String Body = Subject + mContext.getString(R.string.download_app_now)+" https://play.google.com/store/apps/details?id=" + mContext.getPackageName();
                ShareText(Subject, Body);
            }
        });

        // The download/open label gates on access first. It then opens an existing local copy,
        // offers a download, or rejects the URL.
        holder.tvDownloadOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int _pos = Integer.parseInt(view.getTag().toString());
                objMaterial = MaterialList.get(_pos);
                // A null isAccessible, or any value other than "1", stops here with the premium
                // toast.
                if (objMaterial.getIsAccessible() == null || !objMaterial.getIsAccessible().equals("1")) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.v_premium_material), Toast.LENGTH_SHORT).show();
                } else {
                    String File_URL = objMaterial.getFilePath();
                    if (objMaterial.isDownloaded()) {
                        // The expected local file is the material folder plus the last URL
                        // segment. A URL ending in /notes.pdf maps to getMaterialPath() +
                        // "notes.pdf".
                        String ROOT_PATH = CommonUtil.getMaterialPath(mContext);
                        String File_Path = ROOT_PATH + File_URL.substring(File_URL.lastIndexOf('/') + 1, File_URL.length());
                        File mFile = new File(File_Path);
                        String String_File_Extension = "";

                        if (objMaterial.getFileType().equals(mContext.getResources().getString(R.string.file_type_image))) {
                            String_File_Extension = "image/*";
                        } else {
                            String_File_Extension = "application/*";
                            String fileName = File_URL.substring(File_URL.lastIndexOf('/') + 1);
                            if (fileName.contains(".")) {
                                try {
                                    String[] parts = fileName.split("\\.");
                                    if (parts.length > 0) {
                                        String ext = parts[1];
                                        switch (ext) {
                                            case "doc":
                                            case "docx":
                                                String_File_Extension = "application/msword";
                                                break;
                                            case "ppt":
                                            case "pptx":
                                                String_File_Extension = "application/vnd.ms-powerpoint";
                                                break;
                                            case "pdf":
                                                String_File_Extension = "application/pdf";
                                                break;
                                            case "xls":
                                                String_File_Extension = "application/vnd.ms-excel";
                                                break;
                                            case "rtf":
                                                String_File_Extension = "application/rtf";
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                                    String_File_Extension = "*/*";
                                }
                            }else{
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                                String_File_Extension = "*/*";
                            }
                        }

                        // When the file is on disk it is handed to any app that can view it, as a
                        // file Uri.
                        if (mFile.exists()) {
                            Intent startIntent = new Intent();
                            startIntent.setAction(Intent.ACTION_VIEW);
                            startIntent.setDataAndType(Uri.fromFile(mFile), String_File_Extension);
                            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // If no installed app can handle the intent, startActivity throws, and
                            // the error is turned into the no-application toast.
                            try {
                                mContext.startActivity(startIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                            }
                        } else if ((File_URL.contains("http://") || (File_URL.contains("https://") || (File_URL.contains("HTTP://") || (File_URL.contains("HTTPS://")))))) {
                            // When Utility.isOnline returns false, this handler does nothing more.
                            if (Utility.isOnline(mContext)) {
                                showPopupForDownloadMaterial(File_URL, objMaterial.getMaterialId(), _pos);
                            }
                        } else {
                            Toast.makeText(mContext, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if ((File_URL.contains("http://") || (File_URL.contains("https://") || (File_URL.contains("HTTP://") || (File_URL.contains("HTTPS://")))))) {
                            if (Utility.isOnline(mContext)) {
                                showPopupForDownloadMaterial(File_URL, objMaterial.getMaterialId(),_pos);
                            }
                        } else {
                            Toast.makeText(mContext, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        holder.ivEditDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int _pos = Integer.parseInt(view.getTag().toString());
                objMaterial = MaterialList.get(_pos);
                // The item counts as free unless is_premium is exactly "1". This flag later tells
                // the fragment which counter to lower after a delete.
                boolean isFreeMaterial=true;
                if(objMaterial.getIsPremium().equals("1"))
                    isFreeMaterial=false;
               PopupEditAndDelete(position,isFreeMaterial, view, objMaterial.getMaterialId(),objMaterial.getMaterialName());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the shown, possibly filtered, list rather than the snapshot.
        return MaterialList.size();
    }

    public void filter(String charText) {
        // Lower-cases the query with the default locale, the same way each name is lower-cased
        // below, so matching ignores case.
        charText = charText.toLowerCase(Locale.getDefault());
        MaterialList.clear();
        // An empty query restores every item from the snapshot.
        if (charText.length() == 0) {
            if (arrayList != null)
                MaterialList.addAll(arrayList);

        } else {
            if (arrayList != null && arrayList.size() > 0)
                for (MaterialListModel wp : arrayList) {
                    // Plain substring match: "alg" matches "Linear Algebra".
                    if (wp.getMaterialName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        MaterialList.add(wp);
                    }
                }
        }
        // A full refresh is needed because both the length and the order of the shown list may
        // have changed.
        notifyDataSetChanged();
    }

    /**
     * Empties only the snapshot; the rows on screen stay. After this, filter with any query, the
     * empty one included, shows nothing.
     */
    public void clear() {
        arrayList.clear();
        notifyDataSetChanged();
    }

    // Shows the edit/delete popup below the given view
    public void PopupEditAndDelete(final int Pos, final boolean isFreeMaterial,View ivMore,final String matID,final String matMateialName) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mPopupView = layoutInflater.inflate(R.layout.custom_popup_edit_delete, null, false);
         TextView tvshare=(TextView) mPopupView.findViewById(R.id.popup_edit_delete_tv_share);
         TextView tvdelete=(TextView)mPopupView.findViewById(R.id.popup_edit_delete_tv_flag);
         RelativeLayout rlmain=(RelativeLayout)mPopupView.findViewById(R.id.popup_edit_delete_rl_main);
        // When the popup is already showing, this tap only closes it, and the view inflated above
        // is never shown.
        if (pWindow != null && pWindow.isShowing()) {
            pWindow.dismiss();
        } else {
            // A background plus outside-touchable means a tap outside closes the popup. Focusable
            // lets it take the back key.
            pWindow = new PopupWindow(mPopupView, RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT,false);
            pWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), ""));
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(ivMore);
        }

        // Tapping the popup's background also closes it.
        rlmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pWindow != null && pWindow.isShowing()) {
                    pWindow.dismiss();
                }
            }
        });

       tvshare.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (pWindow != null && pWindow.isShowing()) {
                   pWindow.dismiss();
               }
              // Reads from the shared objMaterial, so the edit form is filled from whichever item
              // was touched last. The form opens in FragmentHelperActivity, whose default branch
              // hosts PostMaterialFragment with these arguments.
               Bundle bdl = new Bundle();
               // The bundle carries is_edit true and every editable field of the item, with
               // keywords passed as a Serializable.
               bdl.putString("store_id", objMaterialStore.getStoreId());
               bdl.putString("class_id", objMaterialStore.getClassId());
               bdl.putBoolean("is_edit", true);
               bdl.putString("material_id", objMaterial.getMaterialId());
               bdl.putString("material_name", objMaterial.getMaterialName());
               bdl.putSerializable("keywords", objMaterial.getMaterialKeywords());
               bdl.putString("description", objMaterial.getMaterialDescription());
               bdl.putString("is_premium", objMaterial.getIsPremium());
               bdl.putString("file_type", objMaterial.getFileType());
               bdl.putString("file_path", objMaterial.getFilePath());
               mContext.startActivity(new Intent(mContext, FragmentHelperActivity.class).putExtras(bdl));
           }
        });

       tvdelete.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (pWindow != null && pWindow.isShowing()) {
                   pWindow.dismiss();
               }
              // Shows a toast naming the delete action, then opens the confirmation dialog with
              // the position, free flag, id and name passed through unchanged.
              Toast.makeText(mContext, mContext.getString(R.string.clickOnToast) + " " + mContext.getResources().getString(R.string.delete), Toast.LENGTH_SHORT).show();
               showPopupForDeleteMaterial(Pos, isFreeMaterial, matID, matMateialName);
           }
       });
    }


    // Asks for confirmation before deleting the material
    public void showPopupForDeleteMaterial(final int pos, final boolean isFreeMaterial, final String materialId, final String MaterialName) {

        // Reuses the add-store dialog layout: the title and message are replaced, the store-name
        // field is hidden, and the create button is relabelled OK.
        final Dialog mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.custom_popup_add_store);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(mDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not cancelable, so back and outside taps do nothing; only Cancel, or a successful
        // delete, closes it.
        mDialog.setCancelable(false);
        mDialog.getWindow().setAttributes(layoutParams);

        TextView Title = (TextView) mDialog.findViewById(R.id.popup_create_store_tv_title);
        Title.setText(mContext.getResources().getString(R.string.DELETE_MATERIAL));
        TextView tv_message = (TextView) mDialog.findViewById(R.id.popup_create_store_tv_message);
        tv_message.setText(mContext.getResources().getString(R.string.are_you_sure_delete_material)+" '"+MaterialName+"'?");
        tv_message.setVisibility(View.VISIBLE);
        Button btn_ok = (Button) mDialog.findViewById(R.id.popup_create_store_btn_create);
        btn_ok.setText(mContext.getResources().getString(R.string.OK));
        Button btn_cancel = (Button) mDialog.findViewById(R.id.popup_create_store_btn_cancel);

        final EditText et_storeName = (EditText) mDialog.findViewById(R.id.popup_create_store_et_store_name);
        final ProgressBar mProgressBar = (ProgressBar) mDialog.findViewById(R.id.popup_progressbar);
        et_storeName.setVisibility(View.GONE);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);
                mDialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);
                // When offline the dialog stays open and nothing is sent.
                if (Utility.isOnline(mContext)) {
                    API_DeleteMaterial(pos, isFreeMaterial, materialId, mProgressBar, mDialog);
                }
            }
        });

        mDialog.show();
    }

    /**
     * Posts the delete request. On status 0 it closes the dialog, removes the row and tells a
     * MaterialListFragment host to lower its counts.
     */
    public void API_DeleteMaterial(final int pos, final boolean isFreeMaterial, final String MaterialID, final ProgressBar mProgressBar, final Dialog mDialog) {
        VolleyStringRequest mVolleyStringRequest = null;
            mVolleyStringRequest = new VolleyStringRequest(Request.Method.POST, AppResources.DeleteMaterial);
            mVolleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
                @Override
                public void OnSuccessListener(JSONObject mJsonObject) {
                    mProgressBar.setVisibility(View.GONE);
                    // optInt returns 0 when "status" is missing, so a response without that key is
                    // treated as success. Any other status only hides the progress bar and leaves
                    // the dialog open with no message.
                    int status = mJsonObject.optInt("status");
                    if (status == 0) {
                        mDialog.dismiss();
                        // optString returns an empty string for a missing key, so the default
                        // success text is used in that case.
                        String msg = mJsonObject.optString("msg");
                        if (msg != null && msg.length() > 0) {
                            Toast.makeText(mContext,msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.v_material_deleted_successfully), Toast.LENGTH_SHORT).show();
                        }
                        // Removes by the index passed in. Only the shown list loses the item;
                        // arrayList is left as it is.
                        MaterialList.remove(pos);
                        notifyDataSetChanged();

                        // The first argument false asks the fragment to decrease, and
                        // isFreeMaterial tells it whether the free or the premium count changes.
                        if(mFragment instanceof  MaterialListFragment)
                            ((MaterialListFragment)mFragment).increaseDecreaseMaterialCounts(false,isFreeMaterial);
                        else if(mFragment instanceof MaterialStoreListFragment){
                        }
                    }
                }

                @Override
                public Map<String, String> OnPreExecute() {
                    Map<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("user_id", session.getUserId());
                    hashMap.put("mat_id", MaterialID);
                    mProgressBar.setVisibility(View.VISIBLE);
                    return hashMap;
                }

                @Override
                public void OnErrorListener(String message) {
                    // On a transport or server error the dialog stays open, so the user can retry
                    // or cancel.
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            });
            mVolleyStringRequest.Execute(queue);
    }


    /**
     * Sends plain text with subject and body through a chooser titled with the app name.
     */
    public void ShareText(String Subject, String Body) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, Subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, Body);
        mContext.startActivity(Intent.createChooser(sharingIntent, mContext.getResources().getString(R.string.app_name)));
    }

    /**
     * The single popup used by PopupEditAndDelete, kept so a second tap can find and close it.
     */
    PopupWindow pWindow;

    /**
     * Opens the rating dialog for item pos, starting from its current average.
     */
    public void showRatingDialog(final int pos, final float setRating) {

        // Raised before the dialog exists and cleared in the dismiss listener, so row taps stay
        // blocked for the whole life of the dialog.
        isRatingDisplay = true;
        final Dialog mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.custom_popup_give_rating);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(mDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Cancelable, so back and outside taps close it, and they too go through the dismiss
        // listener that clears isRatingDisplay.
        mDialog.setCancelable(true);
        mDialog.getWindow().setAttributes(layoutParams);

        // The rating state is reset for every new dialog, so a rating picked in an earlier dialog
        // cannot be submitted from this one.
        isRated = false;
        givenRating = 0.0f;
        final Button btn_submit = (Button) mDialog.findViewById(R.id.popup_give_rating_btn_submit);
        final Button btn_cancel = (Button) mDialog.findViewById(R.id.popup_give_rating_btn_cancel);
        final RatingBar ratingBar = (RatingBar) mDialog.findViewById(R.id.popup_give_rating_ratingBar);
        final ProgressBar mProgressbar = (ProgressBar) mDialog.findViewById(R.id.popup_progressbar);

        // The starting value is set before the listener is attached, so showing the current
        // average does not count as the user rating.
        ratingBar.setRating(setRating);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                isRated = true;
                givenRating = rating;
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);
                mDialog.dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);
                // Submit needs at least one change from the user. When offline, nothing is sent
                // and the dialog stays open.
                if (!isRated) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.v_please_give_rating), Toast.LENGTH_SHORT).show();
                } else {
                    if (Utility.isOnline(mContext)) {
                        API_GiveRating(pos, givenRating, mProgressbar, mDialog);
                    }
                }
            }
        });
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isRatingDisplay = false;
            }
        });
        mDialog.show();
    }

    /**
     * Posts the user's rating. On status 0 it stores the new average, the user's own value and,
     * when present, the rater count into the item at _position, then refreshes the rows.
     */
    public void API_GiveRating(final int _position, final float rating, final ProgressBar mProgressbar, final Dialog mDialog) {

        VolleyStringRequest mVolleyStringRequest = new VolleyStringRequest(Request.Method.POST, AppResources.GiveRating);
        mVolleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {
                mProgressbar.setVisibility(View.GONE);
                int status = mJsonObject.optInt("status");
                // optInt returns 0 for a missing status, so that case also takes the success
                // branch.
                if (status == 0) {
                    mDialog.dismiss();
                    String str_Rate = mJsonObject.optString("new_rate");
                    float newRate = 0.0f;
                    // A missing new_rate yields an empty string from optString, so newRate stays 0
                    // and setRatings receives "".
                    if (str_Rate != null && str_Rate.length() > 0) {
                        newRate = Float.parseFloat(str_Rate);
                    }
                    objMaterial = MaterialList.get(_position);
                    // The rating is stored as text, so 4.0f becomes "4.0".
                    objMaterial.setUserRating(rating + "");
                    objMaterial.setRatings(str_Rate);
                    // optString never returns null, so the length test decides: rate_by_people is
                    // updated only when the response has a non-empty value for it.
                    if (mJsonObject.optString("rate_by_people") != null && mJsonObject.optString("rate_by_people").length() > 0) {
                        objMaterial.setRateByPeople(mJsonObject.optString("rate_by_people"));
                    }
                    MaterialList.set(_position, objMaterial);
                    notifyDataSetChanged();
                    String message = mJsonObject.optString("msg");
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                } else {
                    // Any other status keeps the dialog open with the error toast. The progress
                    // bar was already hidden above.
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.v_error_give_rating), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public Map<String, String> OnPreExecute() {
                Map<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("user_id", session.getUserId());
                // mat_id is read from the shared objMaterial when this runs. The rating touch
                // listener set that field to the touched row just before opening the dialog.
                hashMap.put("mat_id", objMaterial.getMaterialId());
                hashMap.put("rating", rating + "");
                mProgressbar.setVisibility(View.VISIBLE);
                return hashMap;
            }

            @Override
            public void OnErrorListener(String message) {
                mProgressbar.setVisibility(View.GONE);
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
        mVolleyStringRequest.Execute(queue);
    }

    /**
     * Simple cancelable dialog showing a material's name and description. Row taps reach it only
     * when the description is non-empty.
     */
    public void showPopupForMaterialDescription(String materialName, String Description) {

        final Dialog mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.custom_popup_display_description);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(mDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.setCancelable(true);
        mDialog.getWindow().setAttributes(layoutParams);

        TextView tv_Title = (TextView) mDialog.findViewById(R.id.popup_display_description_tv_title);
        TextView tv_description = (TextView) mDialog.findViewById(R.id.popup_display_description_tv_description);
        // The title is upper-cased with the default locale.
        tv_Title.setText(materialName.toUpperCase());
        tv_description.setText(Description);
        mDialog.show();
    }


    /**
     * Confirms a download, queues it with the system DownloadManager, and passes the id, position
     * and expected local path to whichever of the two fragment types hosts the adapter.
     */
    public void showPopupForDownloadMaterial(final String File_URL, final String MaterialId, final int pos) {
        final Dialog mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.custom_popup_confirmation);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(mDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not cancelable: only Cancel or Download closes it.
        mDialog.setCancelable(false);
        mDialog.getWindow().setAttributes(layoutParams);

        Button btn_Download = (Button) mDialog.findViewById(R.id.popup_confirmation_btn_download);
        Button btn_cancel = (Button) mDialog.findViewById(R.id.popup_confirmation_btn_cancel);
        ProgressBar mProgressBar = (ProgressBar) mDialog.findViewById(R.id.popup_progressbar);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);
                mDialog.dismiss();
            }
        });

        btn_Download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);
                // ROOT_PATH stays empty for a null or empty URL. Otherwise it is the material
                // folder plus the last URL segment, the same path the open branch looks for.
                String ROOT_PATH = "";
                if (File_URL != null && File_URL.length() > 0) {
                    String ROOT_DIR = CommonUtil.getMaterialPath(mContext);
                    ROOT_PATH = ROOT_DIR + File_URL.substring(File_URL.lastIndexOf('/') + 1, File_URL.length());
                }
                // Uri.parse runs on the URL even when the check above left ROOT_PATH empty.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(File_URL));
                request.setTitle(mContext.getString(R.string.career_khoj));
                request.setDescription(mContext.getString(R.string.file_is_being_downloaded));
                request.allowScanningByMediaScanner();
                // The system notification stays visible while the file downloads and remains after
                // it completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The saved file name is guessed from the URL and its extension, so it can differ
                // from the raw last segment used for ROOT_PATH.
                String fileNameWithExtension = URLUtil.guessFileName(File_URL, null, MimeTypeMap.getFileExtensionFromUrl(File_URL));
                String ROOT_DIR = CommonUtil.getMaterialPath(mContext);
                // The material path is passed as the dirType argument, so the file lands under
                // getExternalFilesDir(ROOT_DIR) with the guessed name.
                request.setDestinationInExternalFilesDir(mContext, ROOT_DIR, fileNameWithExtension);

                // get download service and enqueue file
                DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                // enqueue returns at once; the download itself runs in the system service after
                // this handler finishes.
                manager.enqueue(request);

                // The host receives ROOT_PATH, not the DownloadManager destination. A host that is
                // neither fragment type gets no callback.
                if(mFragment instanceof  MaterialListFragment)
                    ((MaterialListFragment)mFragment).RegisterReceiver(MaterialId, pos, ROOT_PATH);
                else if(mFragment instanceof MaterialStoreListFragment)
                    ((MaterialStoreListFragment)mFragment).RegisterReceiver(MaterialId, pos, ROOT_PATH);

                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Looks up every row view once when the holder is created, and handles taps on the row itself
     * by showing the description.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView raw_material_list_card_view;
        ImageView ivShare;
        ImageView ivUserImage,ivMaterialType,ivEditDelete;
        TextView tvUserName,tvMaterialType,tvMaterialName,tvStatus,tvDownloadCounts,tvDownloadOpen,tvDiscussionCount;
        LinearLayout llDiscussDownload, llDiscuss, llDownloadOrOpen;

        RatingBar rbMaterial;

        public MyViewHolder(View itemView) {
            super(itemView);

            raw_material_list_card_view = (CardView) itemView.findViewById(R.id.raw_material_list_card_view);
            ivEditDelete = (ImageView) itemView.findViewById(R.id.raw_material_list_iv_action);
            ivShare = (ImageView) itemView.findViewById(R.id.raw_material_list_iv_share);
            ivUserImage = (ImageView) itemView.findViewById(R.id.raw_material_list_iv_user_image);
            ivMaterialType = (ImageView) itemView.findViewById(R.id.raw_material_list_iv_type);

            tvUserName = (TextView) itemView.findViewById(R.id.raw_material_list_tv_created_by);
            tvMaterialType = (TextView) itemView.findViewById(R.id.raw_material_list_tv_type);
            tvMaterialName = (TextView) itemView.findViewById(R.id.raw_material_list_tv_material_name);
            tvStatus = (TextView) itemView.findViewById(R.id.raw_material_list_tv_status);
            tvDownloadCounts = (TextView) itemView.findViewById(R.id.raw_material_list_tv_download_count);
            tvDownloadOpen = (TextView) itemView.findViewById(R.id.raw_material_list_tv_download_open);
            tvDiscussionCount = (TextView) itemView.findViewById(R.id.raw_material_list_tv_discuss_count);

            rbMaterial = (RatingBar) itemView.findViewById(R.id.raw_material_list_ratingBar);

            llDiscuss = (LinearLayout) itemView.findViewById(R.id.raw_material_list_ll_discuss);
            llDownloadOrOpen = (LinearLayout) itemView.findViewById(R.id.raw_material_list_ll_download_open);
            llDiscussDownload = (LinearLayout) itemView.findViewById(R.id.raw_material_list_ll_discuss_download);

            // The holder listens on the whole row. The inner views set their own listeners in
            // onBindViewHolder.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // While a rating dialog is open, row taps are ignored.
            if (!isRatingDisplay) {

                // Uses the position in the current layout. The shared objMaterial is then
                // reassigned to that row before the description check.
                int pos = getLayoutPosition();
                objMaterial = MaterialList.get(pos);

                if (objMaterial.getMaterialDescription() != null && objMaterial.getMaterialDescription().length() > 0) {
                    showPopupForMaterialDescription(objMaterial.getMaterialName(), objMaterial.getMaterialDescription());
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_description_available) + " " + objMaterial.getMaterialName(), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

   }
