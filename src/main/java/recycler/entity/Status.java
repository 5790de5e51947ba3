/*
 * Holds one sample row of the animation list as public fields with setters. It has a getter only
 * for the user name, and a toString that prints all five fields.
 */
package recycler.entity;

public class Status {

    public String userName;
    public String userAvatar;
    public String createdAt;
    /**
     * The sample data sets this for even indices.
     */
    public boolean retweet;
    public String text;

    public void setRetweet(boolean retweet) {
        this.retweet = retweet;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    @Override
    public String toString() {
        // Labels the retweet flag as isRetweet, so the printed name differs from the field name.
        return "Status{" +
                "isRetweet=" + retweet +
                ", text='" + text + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
