/*
 * Holds the result of a task query as three top-level strings (code, state, message) plus one
 * nested payload. The payload, DataBean, describes a single item and carries the string fields,
 * the two photo counters, the status and error text, and a further nested StateBean. A reader goes
 * down the chain getData(), then getState(), then a StateBean getter. Every reference field starts
 * as null and every int as 0. Any link in that chain may therefore be null unless something has
 * set it.
 */
package com.valberen.jywanju.beans;

public class TaskQueryBean {

    private String code;
    private String state;
    private String message;
    /**
     * Null until setData is called. Check it before reading any DataBean field.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer TaskQueryBean. It keeps its own
     * copies of its fields and shares no state with the enclosing object.
     */
    public static class DataBean {

        private String EtpItemId;
        private String GoodsTitle;
        /**
         * Has the same name as the outer class's String state, but here it is a StateBean object.
         * The two are unrelated, and setting one leaves the other unchanged.
         */
        private StateBean state;
        private String taskId;
        private String MainPhoto;
        private String OriginalGoodsNO;
        /**
         * Its accessors keep the lowercase e prefix, so they are named geteStage and seteStage.
         * The same pattern applies to eStatus.
         */
        private String eStage;


        /**
         * Both photo counters are primitive ints and default to 0. An unset count cannot be told
         * apart from a real zero.
         */
        private int PhotoNumber;
        private int UploadedPhotoNumber;

        private String eStatus;
        private String ErrorMessage;
        private String EtpComId;

        public String getEtpItemId() {
            return EtpItemId;
        }

        public void setEtpItemId(String etpItemId) {
            EtpItemId = etpItemId;
        }

        public String getEtpComId() {
            return EtpComId;
        }

        public void setEtpComId(String etpComId) {
            EtpComId = etpComId;
        }

        public StateBean getState() {
            return state;
        }

        public void setState(StateBean state) {
            this.state = state;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getMainPhoto() {
            return MainPhoto;
        }

        public void setMainPhoto(String mainPhoto) {
            MainPhoto = mainPhoto;
        }

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.GoodsTitle = goodsTitle;
        }

        public String getOriginalGoodsNO() {
            return OriginalGoodsNO;
        }

        public void setOriginalGoodsNO(String originalGoodsNO) {
            OriginalGoodsNO = originalGoodsNO;
        }

        public int getPhotoNumber() {
            return PhotoNumber;
        }

        public void setPhotoNumber(int photoNumber) {
            PhotoNumber = photoNumber;
        }

        public int getUploadedPhotoNumber() {
            return UploadedPhotoNumber;
        }

        public void setUploadedPhotoNumber(int uploadedPhotoNumber) {
            UploadedPhotoNumber = uploadedPhotoNumber;
        }


        /**
         * Accessor names follow the field exactly, with only get or set placed before the
         * lowercase e.
         */
        public String geteStatus() {
            return eStatus;
        }

        public void seteStatus(String eStatus) {
            this.eStatus = eStatus;
        }


        public String geteStage() {
            return eStage;
        }

        public void seteStage(String eStage) {
            this.eStage = eStage;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        /**
         * Also a static nested class, held by DataBean through its state field. Its three int
         * fields default to 0 and Title defaults to null.
         */
        public static class StateBean {

            private int Number;
            private int SumNumber;
            private int Stage;
            private boolean IsPhoto;
            private String Title;

            public int getStage() {
                return Stage;
            }

            public void setStage(int stage) {
                Stage = stage;
            }

            public int getNumber() {
                return Number;
            }

            public void setNumber(int number) {
                Number = number;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public int getSumNumber() {
                return SumNumber;
            }

            public void setSumNumber(int sumNumber) {
                SumNumber = sumNumber;
            }

            /**
             * The boolean IsPhoto is exposed as isPhoto() and setPhoto(boolean), following the
             * JavaBean pattern for booleans. It defaults to false.
             */
            public boolean isPhoto() {
                return IsPhoto;
            }

            public void setPhoto(boolean photo) {
                IsPhoto = photo;
            }
        }


        /**
         * Declared after StateBean but still a field of DataBean. Like the other ints it defaults
         * to 0.
         */
        private int TaobaoId;

        public int getTaobaoId() {
            return TaobaoId;
        }

        public void setTaobaoId(int taobaoId) {
            TaobaoId = taobaoId;
        }
    }
}
