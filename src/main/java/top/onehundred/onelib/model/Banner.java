/*
 * Plain data holder for one banner entry. BannerViewHolder reads only its image field.
 */
package top.onehundred.onelib.model;

public class Banner {
    public String type;
    public String url;
    public String image;
    public String title;
}
