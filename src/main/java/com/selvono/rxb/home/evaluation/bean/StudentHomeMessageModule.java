/*
 * Wraps a page whose listVo holds family records; each record is a flat set of string fields with
 * getters and no setters, so its values come only from whatever fills the fields, and a field left
 * out stays null.
 */
package com.selvono.rxb.home.evaluation.bean;

import com.selvono.rxb.home.beans.ListVoPage;
import com.selvono.rxb.home.beans.RespBean;

/** Reply of studentFamilySituation/listByStudentId: a student's family record (the first of listVo). */
public class StudentHomeMessageModule extends RespBean<StudentHomeMessageModule.ReturnValuebean> {

    public static class ReturnValuebean extends ListVoPage<ReturnValuebean.ListVobean> {

        public static class ListVobean {
            /**
             * The record id is text, not a number.
             */
            private String familySituationId;
            private String studentFather;
            private String studentMather;
            private String guardianName;
            /**
             * Two separate phone fields; neither implies or fills the other.
             */
            private String custodianTel;
            private String guardianPhone;
            /**
             * Birthday and age are both text and are not cross-checked; the age is not computed
             * from the birthday.
             */
            private String studentBirthday;
            private String studentAge;
            private String guardianAddress;
            /**
             * guardianAddress and liveAddress are kept apart, with no fallback from one to the
             * other here.
             */
            private String liveAddress;
            private String relationship;

            public String getFamilySituationId() {
                return familySituationId;
            }

            public String getStudentFather() {
                return studentFather;
            }

            public String getStudentMather() {
                return studentMather;
            }

            public String getGuardianName() {
                return guardianName;
            }

            public String getCustodianTel() {
                return custodianTel;
            }

            public String getGuardianPhone() {
                return guardianPhone;
            }

            public String getStudentBirthday() {
                return studentBirthday;
            }

            public String getStudentAge() {
                return studentAge;
            }

            public String getGuardianAddress() {
                return guardianAddress;
            }

            public String getLiveAddress() {
                return liveAddress;
            }

            public String getRelationship() {
                return relationship;
            }
        }
    }
}
