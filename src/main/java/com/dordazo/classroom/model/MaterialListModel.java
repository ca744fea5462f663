/*
 * Carries one study material entry, with its identity, owner, file details, ratings, counts and
 * per-user flags, set and read through plain accessors. It implements Serializable, so an instance
 * can be written out whole, and every field has to stay serializable; the ArrayList of strings
 * qualifies. Flags and counts are kept as strings with defaults such as "0" and "1", canEdit is an
 * int, and the rated, downloaded and watchlist markers are booleans that start false.
 */
package com.dordazo.classroom.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MaterialListModel implements Serializable {
	String new_material = "0";
	/**
	 * Left at the int default 0 until setCanEdit is called.
	 */
	int canEdit;

	public String getNew_material() {
		return new_material;
	}

	public void setNew_material(String new_material) {
		this.new_material = new_material;
	}

	public int getCanEdit() {
		return canEdit;
	}

	public void setCanEdit(int canEdit) {
		this.canEdit = canEdit;
	}

	String MaterialId = "";
	String MaterialName = "";
	String MaterialDescription = "";
	String StoreId = "";
	String ClassId = "";
	String UserId = "";

	String OnCreate = "";
	String OnUpdate = "";
	/**
	 * A fresh model has "0" for premium and accessible and "1" for active, all as strings, so
	 * checks on them must compare strings, not numbers.
	 */
	String IsPremium = "0";
	String FilePath = "";
	String FileType = "";
	String IsActive = "1";
	String IsAccessible = "0";

	String UserImage = "";
	String UserName = "";
	/**
	 * Rating and count strings start at "0", so parsing them as numbers works even before any
	 * setter runs.
	 */
	String Ratings = "0";
	String userRating = "0";
	String RateByPeople = "0";
	String DownloadCount = "0";
	String DiscussionCount = "0";
	boolean isRated = false;
	boolean isDownloaded = false;
	boolean isAddedToWatchlist = false;
	String fileSecure = "";

	/**
	 * file_name is reached through getFileName and setFileName, not by its own name, while
	 * extention and file_ext are two separate fields, each with its own accessors.
	 */
	String file_name = "";
	String extention = "";
	String file_ext = "";

	/**
	 * Starts as an empty list, so getMaterialKeywords returns null only if null was set.
	 */
	ArrayList<String> MaterialKeywords = new ArrayList<String>();

	public String getMaterialId() {
		return MaterialId;
	}

	public String getFileSecure() {
		return fileSecure;
	}

	public void setFileSecure(String fileSecure) {
		this.fileSecure = fileSecure;
	}

	public void setMaterialId(String materialId) {
		MaterialId = materialId;
	}

	public String getMaterialName() {
		return MaterialName;
	}

	public void setMaterialName(String materialName) {
		MaterialName = materialName;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this model.
	 */
	public ArrayList<String> getMaterialKeywords() {
		return MaterialKeywords;
	}

	/**
	 * Keeps the caller's list reference as is, so later changes to that list are seen here.
	 */
	public void setMaterialKeywords(ArrayList<String> materialKeywords) {
		MaterialKeywords = materialKeywords;
	}

	public String getMaterialDescription() {
		return MaterialDescription;
	}

	public void setMaterialDescription(String materialDescription) {
		MaterialDescription = materialDescription;
	}

	public String getFile_ext() {
		return file_ext;
	}

	public void setFile_ext(String file_ext) {
		this.file_ext = file_ext;
	}

	public String getStoreId() {
		return StoreId;
	}

	public void setStoreId(String storeId) {
		StoreId = storeId;
	}

	public String getClassId() {
		return ClassId;
	}

	public void setClassId(String classId) {
		ClassId = classId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getOnCreate() {
		return OnCreate;
	}

	public void setOnCreate(String onCreate) {
		OnCreate = onCreate;
	}

	public String getOnUpdate() {
		return OnUpdate;
	}

	public void setOnUpdate(String onUpdate) {
		OnUpdate = onUpdate;
	}

	public String getIsPremium() {
		return IsPremium;
	}

	public void setIsPremium(String isPremium) {
		IsPremium = isPremium;
	}

	public String getFilePath() {
		return FilePath;
	}

	public void setFilePath(String filePath) {
		FilePath = filePath;
	}

	public String getFileType() {
		return FileType;
	}

	public void setFileType(String fileType) {
		FileType = fileType;
	}

	public String getIsActive() {
		return IsActive;
	}

	public void setIsActive(String isActive) {
		IsActive = isActive;
	}

	public String getIsAccessible() {
		return IsAccessible;
	}

	public void setIsAccessible(String isAccessible) {
		IsAccessible = isAccessible;
	}

	public String getUserImage() {
		return UserImage;
	}

	public void setUserImage(String userImage) {
		UserImage = userImage;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getRatings() {
		return Ratings;
	}

	public void setRatings(String ratings) {
		Ratings = ratings;
	}

	public String getUserRating() {
		return userRating;
	}

	public void setUserRating(String userRating) {
		this.userRating = userRating;
	}

	public String getRateByPeople() {
		return RateByPeople;
	}

	public void setRateByPeople(String rateByPeople) {
		RateByPeople = rateByPeople;
	}

	public boolean isRated() {
		return isRated;
	}

	public void setRated(boolean isRated) {
		this.isRated = isRated;
	}

	public String getDownloadCount() {
		return DownloadCount;
	}

	public void setDownloadCount(String downloadCount) {
		DownloadCount = downloadCount;
	}

	public boolean isDownloaded() {
		return isDownloaded;
	}

	public String getDiscussionCount() {
		return DiscussionCount;
	}

	public void setDiscussionCount(String discussionCount) {
		DiscussionCount = discussionCount;
	}

	public void setDownloaded(boolean isDownloaded) {
		this.isDownloaded = isDownloaded;
	}

	public boolean isAddedToWatchlist() {
		return isAddedToWatchlist;
	}

	public void setIsAddedToWatchlist(boolean isAddedToWatchlist) {
		this.isAddedToWatchlist = isAddedToWatchlist;
	}

	/*** file name and ext **/

	public String getFileName() {
		return file_name;
	}

	public void setFileName(String file_name) {
		this.file_name = file_name;
	}

	public String getExtention() {
		return extention;
	}

	public void setExtention(String extention) {
		this.extention = extention;
	}

}
