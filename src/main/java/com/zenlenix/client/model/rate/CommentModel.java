package com.zenlenix.client.model.rate;

import java.io.Serializable;

/**
 * The user's comment on an order, as far as the rating page shows it: the score given.
 */
public class CommentModel implements Serializable {

    private float score;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "CommentModel{" +
                "score=" + score +
                '}';
    }
}
