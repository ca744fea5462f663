package com.dordazo.announcement.UtilsLikeAnimation;

/**
 * Told when the user likes or unlikes through a LikeButton.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
