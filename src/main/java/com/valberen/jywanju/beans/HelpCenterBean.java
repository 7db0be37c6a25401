/*
 * Models a help-center page as a small tree. At the top are a list of hot-problem entries and a
 * list of problem groups, and each group pairs a NewsChannelInfoBean with its own list of
 * NewsListBean entries and a selection flag. A begin and end time are kept as plain strings. The
 * nested classes are static, so they can be created without an outer instance. All three lists
 * start as empty ArrayLists, so a fresh object returns empty lists rather than null, but a setter
 * given null replaces that list and later iteration would throw a NullPointerException.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterBean {
    private List<NewsListBean> NewsList_HotProblem = new ArrayList<>();
    private List<ProblemGroupListBean> ProblemGroupList = new ArrayList<>();
    /**
     * Both times are stored as raw strings with no parsing or format check, so any comparison with
     * the current time has to parse them first.
     */
    private String CSBeginTime;
    private String CSEndTime;

    public String getCSBeginTime() {
        return this.CSBeginTime;
    }

    public void setCSBeginTime(String CSBeginTime) {
        this.CSBeginTime = CSBeginTime;
    }

    public String getCSEndTime() {
        return this.CSEndTime;
    }

    public void setCSEndTime(String CSEndTime) {
        this.CSEndTime = CSEndTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this bean; the setters likewise keep the caller's list reference.
     */
    public List<NewsListBean> getNewsList_HotProblem() {
        return this.NewsList_HotProblem;
    }

    public void setNewsList_HotProblem(List<NewsListBean> NewsList_HotProblem) {
        this.NewsList_HotProblem = NewsList_HotProblem;
    }

    public List<ProblemGroupListBean> getProblemGroupList() {
        return this.ProblemGroupList;
    }

    public void setProblemGroupList(List<ProblemGroupListBean> ProblemGroupList) {
        this.ProblemGroupList = ProblemGroupList;
    }

    /**
     * One problem category: its channel info, the entries filed under it, and whether it is
     * currently selected.
     */
    public static class ProblemGroupListBean {
        private NewsChannelInfoBean NewsChannelInfo;

        private List<NewsListBean> NewsList = new ArrayList<>();
        /**
         * Starts false. setSelect changes only this group and never clears the other groups'
         * flags, so any one-at-a-time rule has to be kept by the code that walks ProblemGroupList.
         */
        private boolean isSelect = false;

        public NewsChannelInfoBean getNewsChannelInfo() {
            return this.NewsChannelInfo;
        }

        public void setNewsChannelInfo(NewsChannelInfoBean NewsChannelInfo) {
            this.NewsChannelInfo = NewsChannelInfo;
        }

        public List<NewsListBean> getNewsList() {
            return this.NewsList;
        }

        public void setNewsList(List<NewsListBean> NewsList) {
            this.NewsList = NewsList;
        }

        public boolean isSelect() {
            return this.isSelect;
        }

        public void setSelect(boolean select) {
            this.isSelect = select;
        }

    }

    /**
     * Channel metadata for a problem group. The ints read 0 and the strings null when absent, so a
     * ParentId of 0 cannot be told apart from an unset one.
     */
    public static class NewsChannelInfoBean {

        private int Id;
        private String Name;
        private String Title;
        private String MeteKey;
        private String MeteDesc;
        private int ParentId;
        private String ChannelPath;
        private String CustomerPath;
        /**
         * BackColor stays an unparsed string, so a caller that turns it into a color must handle
         * null and malformed values itself.
         */
        private String BackColor;

        public int getId() {
            return this.Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return this.Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTitle() {
            return this.Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getMeteKey() {
            return this.MeteKey;
        }

        public void setMeteKey(String MeteKey) {
            this.MeteKey = MeteKey;
        }

        public String getMeteDesc() {
            return this.MeteDesc;
        }

        public void setMeteDesc(String MeteDesc) {
            this.MeteDesc = MeteDesc;
        }

        public int getParentId() {
            return this.ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public String getChannelPath() {
            return this.ChannelPath;
        }

        public void setChannelPath(String ChannelPath) {
            this.ChannelPath = ChannelPath;
        }

        public String getCustomerPath() {
            return this.CustomerPath;
        }

        public void setCustomerPath(String CustomerPath) {
            this.CustomerPath = CustomerPath;
        }

        public String getBackColor() {
            return this.BackColor;
        }

        public void setBackColor(String BackColor) {
            this.BackColor = BackColor;
        }
    }

    /**
     * One article entry, used both in the top-level hot-problem list and inside each problem
     * group's list.
     */
    public static class NewsListBean {

        private int NewsId;
        private String Channel;
        private String Title;
        private String SubTitle;
        private String Author;
        private int Hits;
        private String PublishTime;
        private String MainImage;
        private String RecommendImage;
        /**
         * IsHot is an int, not a boolean, so callers compare it against a value, and it reads 0
         * when absent.
         */
        private int IsHot;


        public int getIsHot() {
            return IsHot;
        }

        public void setIsHot(int isHot) {
            IsHot = isHot;
        }

        public int getNewsId() {
            return this.NewsId;
        }

        public void setNewsId(int NewsId) {
            this.NewsId = NewsId;
        }

        public String getChannel() {
            return this.Channel;
        }

        public void setChannel(String Channel) {
            this.Channel = Channel;
        }

        public String getTitle() {
            return this.Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getSubTitle() {
            return this.SubTitle;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public String getAuthor() {
            return this.Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public int getHits() {
            return this.Hits;
        }

        public void setHits(int Hits) {
            this.Hits = Hits;
        }

        public String getPublishTime() {
            return this.PublishTime;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public String getMainImage() {
            return this.MainImage;
        }

        public void setMainImage(String MainImage) {
            this.MainImage = MainImage;
        }

        public String getRecommendImage() {
            return this.RecommendImage;
        }

        public void setRecommendImage(String RecommendImage) {
            this.RecommendImage = RecommendImage;
        }
    }
}
