package com.selvono.rxb.home.evaluation.bean;

import com.selvono.rxb.home.beans.ListVoPage;
import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/**
 * Reply of offenseExtraCareStudent/oneStudentCareDetailList: one page of a student's care
 * records (talks and visits), each with its care types and pictures.
 */
public class ExtraCareDetailBean extends RespBean<ExtraCareDetailBean.ReturnValuebean> {

    public static class ReturnValuebean extends ListVoPage<ReturnValuebean.ListVobean> {

        /** One care record. */
        public static class ListVobean {
            private String recordMessage;
            private String creator;
            private String createDateStr;
            /** where the record was signed, null when no place was taken */
            private String signAddress;
            /** the student's responsible staff and head teacher */
            private String staff;
            private String classHeadTeacher;
            /** the care types the record is about */
            public List<CareType> careList;
            /** the record's pictures */
            private List<Listbean> list;

            public String getRecordMessage() {
                return recordMessage;
            }

            public String getCreator() {
                return creator;
            }

            public String getCreateDateStr() {
                return createDateStr;
            }

            public String getSignAddress() {
                return signAddress;
            }

            public String getStaff() {
                return staff;
            }

            public String getClassHeadTeacher() {
                return classHeadTeacher;
            }

            public List<Listbean> getList() {
                return list;
            }

            public static class CareType {
                public String smallName;
            }

            public static class Listbean {
                private String pictureUrl;

                public String getPictureUrl() {
                    return pictureUrl;
                }
            }
        }
    }
}
