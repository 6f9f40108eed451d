/*
 * Holds one referral click's reward value, click time and location as strings with getters and
 * setters.
 */
package com.weldator.model;

public class ReferClick {

    /**
     * Any mapper that matches keys to field names sees these capitalised names, not the lower-case
     * forms used by the setter parameters.
     */
    private String RewardValue;
    private String ClickedAt;
    private String Location;

    public String getClickedAt() {
        return ClickedAt;
    }

    public void setClickedAt(String clickedAt) {
        ClickedAt = clickedAt;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getRewardValue() {
        return RewardValue;
    }

    public void setRewardValue(String rewardValue) {
        RewardValue = rewardValue;
    }
}
