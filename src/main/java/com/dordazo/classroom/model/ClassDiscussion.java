package com.dordazo.classroom.model;

/**
 * A discussion of a class. The discussion lists draw their rows from JSON; this holds only the id
 * a row opens and whether the discussion is in the user's watchlist.
 */
public class ClassDiscussion {

    private String discussionId;
    private boolean alreadyInWatchList;

    public String getDiscussionId() {
        return discussionId;
    }

    public void setAlreadyInWatchList(boolean alreadyInWatchList) {
        this.alreadyInWatchList = alreadyInWatchList;
    }
}
