/*
 * Wraps one discussion comment parsed from a JSON object: the constructor reads each known key
 * with optString and stores the result through the matching setter, and the getters hand the
 * values back unchanged. Every value, including the rating figures and the creation time, is kept
 * as a string, so callers must parse numbers or dates themselves.
 */
package com.dordazo.classroom.model;

import org.json.JSONObject;

public class ClassDiscussionComment {

	/**
	 * These key names are instance constants, not static ones, so they exist only once an object
	 * is built; each names the JSON key read for one field.
	 */
	public final String DISCUSSION_ID = "did";
	/**
	 * The key "ID" fills userId, not the comment id, which comes from "cid".
	 */
	public final String ID = "ID";
	public final String COMMENT_ID = "cid";
	public final String COMMENT_TEXT = "ctext";
	public final String CREATED_AT = "created_at";
	public final String USER_NAME = "posted_by";
	public final String USER_PIC = "posted_by_pic";
	public final String USER_CITY = "city";
	public final String AVG_RATING = "avg_rating";
	public final String NUM_OF_RATING = "num_of_rating";
	
	String commentId;
	String userId;
	String discussionId;
	String commentText;
	String createdAt;
	String postedBy;
	String postedByPic;
	String avgRating;
	String numOfRating;
	String city;

	/**
	 * optString does not throw on a missing key, so a partial JSON object still builds a comment,
	 * with the library's default string in place of each absent value.
	 */
	public ClassDiscussionComment(JSONObject jsonObject) {
	
		setCommentId(jsonObject.optString(COMMENT_ID));
		setDiscussionId(jsonObject.optString(DISCUSSION_ID));
		setUserId(jsonObject.optString(ID));
		setCommentText(jsonObject.optString(COMMENT_TEXT));
		setCreatedAt(jsonObject.optString(CREATED_AT));
		setPostedBy(jsonObject.optString(USER_NAME));
		setPostedByPic(jsonObject.optString(USER_PIC));
		setCity(jsonObject.optString(USER_CITY));
		setAvgRating(jsonObject.optString(AVG_RATING));
		setNumOfRating(jsonObject.optString(NUM_OF_RATING));
		

	}

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDiscussionId() {
		return discussionId;
	}

	public void setDiscussionId(String discussionId) {
		this.discussionId = discussionId;
	}

	public String getCommentText() {
		return commentText;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getPostedBy() {
		return postedBy;
	}

	public void setPostedBy(String postedBy) {
		this.postedBy = postedBy;
	}

	public String getPostedByPic() {
		return postedByPic;
	}

	public void setPostedByPic(String postedByPic) {
		this.postedByPic = postedByPic;
	}

	public String getAvgRating() {
		return avgRating;
	}

	public void setAvgRating(String avgRating) {
		this.avgRating = avgRating;
	}

	public String getNumOfRating() {
		return numOfRating;
	}

	public void setNumOfRating(String numOfRating) {
		this.numOfRating = numOfRating;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

}
