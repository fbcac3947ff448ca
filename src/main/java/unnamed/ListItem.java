/*
 * Holds the text and URLs for one list entry; ImageListAdapter reads its title and image URL, and
 * each field stays null until its setter is called.
 */
package unnamed;

public class ListItem {

    String title;
    String subtitle;
    String imageUrl;
    String link;
    public void setTitle(String title) {
        this.title = title;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public void setLink(String link) {
        this.link = link;
    }
    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
