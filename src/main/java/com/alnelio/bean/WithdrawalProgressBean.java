/*
 * Holds a withdrawal-progress reply in three nested levels: an outer object with errorCode, info
 * and datas, a DatasEntity wrapping one WithdrawalEntity, and that WithdrawalEntity with its
 * times, bank details, state and amount. Callers reach the record through
 * getDatas().getWithdrawal(). Either step returns null until its setter has been called. The only
 * logic is in setBank_name, which turns the text "null" into a real null. Every other accessor
 * just stores or returns its field.
 */
package com.alnelio.bean;

public class WithdrawalProgressBean {

    private DatasEntity datas;
    /**
     * An int that is never set reads as 0, so a zero here cannot tell an unset code from a real
     * zero code.
     */
    private int errorCode;
    private String info;

    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing WithdrawalProgressBean and keeps a
     * reference to it. From outside it is created as outer.new DatasEntity().
     */
    public class DatasEntity {

        private WithdrawalEntity withdrawal;

        public void setWithdrawal(WithdrawalEntity withdrawal) {
            this.withdrawal = withdrawal;
        }

        public WithdrawalEntity getWithdrawal() {
            return withdrawal;
        }

        /**
         * Also non-static, so it needs a DatasEntity instance to be created. Each of its fields is
         * a String, times and the amount included. No parsing or number checks happen here, and
         * callers convert values themselves.
         */
        public class WithdrawalEntity {
            private String payTime;
            private String againCheckTime;
            private String state;
            /**
             * Names mix underscore and camelCase, and each accessor repeats the field's exact
             * spelling, such as getBank_name for bank_name. Renaming a field means renaming its
             * getter and setter with it.
             */
            private String bank_name;
            private String withdrawalCode;
            private String phone;
            private String predict_account_time;
            private String user_id;
            private String bank_url;
            private String creation_time;
            private String predict_time;
            private String id;
            private String arrive_time;
            private String bank_card;
            /**
             * Kept as text, so a value such as "100.50" is returned exactly as set, with no
             * rounding or arithmetic done here.
             */
            private String withdrawal_amount;
            private String checkTime;

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Worked cases: "null" stores null. "NULL" or " null" are not exactly equal to "null",
             * so they are stored unchanged. A real null argument fails the equals test, takes the
             * else branch and is also stored as null, so getBank_name returns null in both null
             * cases.
             */
            public void setBank_name(String bank_name) {
                // a literal "null" string is treated as no bank name
                if("null".equals(bank_name)) {
                    this.bank_name = null;
                } else {
                    this.bank_name = bank_name;
                }
            }

            public void setWithdrawalCode(String withdrawalCode) {
                this.withdrawalCode = withdrawalCode;
            }

            public void setPredict_account_time(String predict_account_time) {
                this.predict_account_time = predict_account_time;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setAgainCheckTime(String againCheckTime) {
                this.againCheckTime = againCheckTime;
            }


            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setPredict_time(String predict_time) {
                this.predict_time = predict_time;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public void setBank_url(String bank_url) {
                this.bank_url = bank_url;
            }

            public void setArrive_time(String arrive_time) {
                this.arrive_time = arrive_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setBank_card(String bank_card) {
                this.bank_card = bank_card;
            }

            public void setWithdrawal_amount(String withdrawal_amount) {
                this.withdrawal_amount = withdrawal_amount;
            }

            public void setCreation_time(String creation_time) {
                this.creation_time = creation_time;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getWithdrawalCode() {
                return withdrawalCode;
            }

            public String getPredict_account_time() {
                return predict_account_time;
            }

            public String getState() {
                return state;
            }

            public String getAgainCheckTime() {
                return againCheckTime;
            }

            public String getPredict_time() {
                return predict_time;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public String getBank_url() {
                return bank_url;
            }

            public String getArrive_time() {
                return arrive_time;
            }

            public String getId() {
                return id;
            }

            public String getBank_card() {
                return bank_card;
            }

            public String getWithdrawal_amount() {
                return withdrawal_amount;
            }

            public String getCreation_time() {
                return creation_time;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
