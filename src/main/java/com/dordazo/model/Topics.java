/*
 * Holds one topic record: the JSON constructor fills the string fields and the watchlist flag from
 * a server object, toString writes them back out as JSON under the same keys, and the Parcelable
 * members copy them between components. The write order in writeToParcel and the read order in the
 * Parcel constructor must match field for field. Every value except the watchlist flag is kept as
 * a string, including the rating and the comment count.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import org.json.JSONObject;

public class Topics implements Parcelable{

	/**
	 * Each field holds the raw string from JSON with no numeric parsing, so avg_rating and
	 * comment_count are empty when the key is absent.
	 */
	private String topic_name;
	private String topic_id;
	private String topic_category;
	private String topic_desc;
	private String topic_by;
	private String topic_date;
	private String attach_name;
	private String attach_type;
	private String avg_rating;
	private String comment_count;
    /**
     * Defaults to false, which is also what optBoolean yields when the watchlist key is missing.
     */
    private boolean mWatchlistStatus = false;

	/**
	 * JSON keys read by the JSON constructor and written by toString; some differ from the field
	 * names, e.g. the category comes from category_name, the author from user_name and the date
	 * from created_at.
	 */
	public static final String TOPIC_NAME 		= "topic_name";
	public static final String TOPIC_ID 		= "topic_id";
	public static final String TOPIC_CATEGORY 	= "category_name";
	public static final String TOPIC_DESC 		= "topic_desc";
	public static final String TOPIC_BY 		= "user_name";
	public static final String TOPIC_DATE 		= "created_at";
	public static final String ATTACHMENT_NAME 	= "attach_name";
	public static final String ATTACHMENT_TYPE 	= "attach_type";
	public static final String TOPIC_AVG_RATING = "avg_rating";
	public static final String TOPIC_COMMENT_COUNT = "comment_count";
    public static final String WATCHLIST_STATUS = "watchlist_status";

	/**
	 * optString gives an empty string for a missing key, so a sparse object leaves fields as empty
	 * strings rather than null; only the name is HTML-decoded.
	 */
	public Topics(JSONObject jsonobject)
	{
		try 
		{
			// Html.fromHtml turns entities into characters and drops tags, then trim removes
			// surrounding whitespace, so "  A &amp; B " becomes "A & B".
			setTopicName(Html.fromHtml(jsonobject.optString(TOPIC_NAME)).toString().trim());
			setTopicId(jsonobject.optString(TOPIC_ID));
			setTopicDesc(jsonobject.optString(TOPIC_DESC));
			setTopicCategory(jsonobject.optString(TOPIC_CATEGORY));
			setTopicBy(jsonobject.optString(TOPIC_BY));
			setTopicDate(jsonobject.optString(TOPIC_DATE));
			setAttachmentName(jsonobject.optString(ATTACHMENT_NAME));
			setAttachmentType(jsonobject.optString(ATTACHMENT_TYPE));
			setAvgRating(jsonobject.optString(TOPIC_AVG_RATING));
			setCommentCount(jsonobject.optString(TOPIC_COMMENT_COUNT));
            setWatchlistStatus(jsonobject.optBoolean(WATCHLIST_STATUS));
        }
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Restores the string fields and the watchlist flag from a parcel.
	 */
	protected Topics(Parcel in) {
        topic_name = in.readString();
        topic_id = in.readString();
        topic_category = in.readString();
        topic_desc = in.readString();
        topic_by = in.readString();
        topic_date = in.readString();
        attach_name = in.readString();
        attach_type = in.readString();
        avg_rating = in.readString();
        comment_count = in.readString();
        mWatchlistStatus = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild a Topics from a parcel through the Parcel constructor and allocate
     * typed arrays of it.
     */
    public static final Creator<Topics> CREATOR = new Creator<Topics>() {
        @Override
        public Topics createFromParcel(Parcel in) {
            return new Topics(in);
        }

        @Override
        public Topics[] newArray(int size) {
            return new Topics[size];
        }
    };

    /**
     * Serialises under the same keys the JSON constructor reads, so the output can be parsed back
     * into a Topics; the name written is the already decoded, trimmed text.
     */
    @Override
	public String toString() {		
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put(TOPIC_ID, getTopicId());
			jsonObj.put(TOPIC_NAME, getTopicName());
			jsonObj.put(TOPIC_DESC, getTopicDesc());
			jsonObj.put(TOPIC_CATEGORY, getTopicCategory());

			jsonObj.put(TOPIC_BY, getTopicBy());
			jsonObj.put(TOPIC_DATE, getTopicDate());
			jsonObj.put(ATTACHMENT_NAME, getAttachmentName());
			jsonObj.put(ATTACHMENT_TYPE, getAttachmentType());

			jsonObj.put(TOPIC_AVG_RATING, getAvgRating());
			jsonObj.put(TOPIC_COMMENT_COUNT, getCommentCount());
            jsonObj.put(WATCHLIST_STATUS, getWatchlistStatus());

        } catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObj.toString();
	}

	/**
	 * @param topic_name the topic_name to set
	 */
	public void setTopicName(String topic_name) {
		this.topic_name = topic_name;
	}

	/**
	 * @return the topic_name
	 */
	public String getTopicName() {
		return topic_name;
	}

	/**
	 * @param topic_id the topic_id to set
	 */
	public void setTopicId(String topic_id) {
		this.topic_id = topic_id;
	}

	/**
	 * @return the topic_id
	 */
	public String getTopicId() {
		return topic_id;
	}

	/**
	 * @param topic_category the topic_category to set
	 */
	public void setTopicCategory(String topic_category) {
		this.topic_category = topic_category;
	}

	/**
	 * @return the topic_category
	 */
	public String getTopicCategory() {
		return topic_category;
	}

	/**
	 * @param topic_desc the topic_desc to set
	 */
	public void setTopicDesc(String topic_desc) {
		this.topic_desc = topic_desc;
	}

	/**
	 * @return the topic_desc
	 */
	public String getTopicDesc() {
		return topic_desc;
	}

	/**
	 * @param topic_by the topic_by to set
	 */
	public void setTopicBy(String topic_by) {
		this.topic_by = topic_by;
	}

	/**
	 * @return the topic_by
	 */
	public String getTopicBy() {
		return topic_by;
	}

	/**
	 * @param topic_date the topic_date to set
	 */
	public void setTopicDate(String topic_date) {
		this.topic_date = topic_date;
	}

	/**
	 * @return the topic_date
	 */
	public String getTopicDate() {
		return topic_date;
	}

	/**
	 * @param attach_name the attach_name to set
	 */
	public void setAttachmentName(String attach_name) {
		this.attach_name = attach_name;
	}

	/**
	 * @return the attach_name
	 */
	public String getAttachmentName() {
		return attach_name;
	}

	/**
	 * @param attach_type the attach_type to set
	 */
	public void setAttachmentType(String attach_type) {
		this.attach_type = attach_type;
	}

	/**
	 * @return the attach_type
	 */
	public String getAttachmentType() {
		return attach_type;
	}

	/**
	 * @param avg_rating the avg_rating to set
	 */
	public void setAvgRating(String avg_rating) {
		this.avg_rating = avg_rating;
	}

	/**
	 * @return the avg_rating
	 */
	public String getAvgRating() {
		return avg_rating;
	}

	/**
	 * @param comment_count the comment_count to set
	 */
	public void setCommentCount(String comment_count) {
		this.comment_count = comment_count;
	}

	/**
	 * @return the comment_count
	 */
	public String getCommentCount() {
		return comment_count;
	}

    public void setWatchlistStatus(boolean watchlistStatus) {
        this.mWatchlistStatus = watchlistStatus;
    }

    public boolean getWatchlistStatus() {
        return this.mWatchlistStatus;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads these values in this order.
        dest.writeString(topic_name);
        dest.writeString(topic_id);
        dest.writeString(topic_category);
        dest.writeString(topic_desc);
        dest.writeString(topic_by);
        dest.writeString(topic_date);
        dest.writeString(attach_name);
        dest.writeString(attach_type);
        dest.writeString(avg_rating);
        dest.writeString(comment_count);
        dest.writeByte((byte) (mWatchlistStatus ? 1 : 0));
    }
}
