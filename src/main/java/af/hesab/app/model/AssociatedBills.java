/*
 * Wraps a JSON bills array that Gson turns into a list of Bill objects, each holding a bill
 * number, customer name, account details and an untyped date. Bill's toString returns just the
 * bill number, so a printed list of bills shows those numbers.
 */
package af.hesab.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssociatedBills {
    @SerializedName("bills")
    private List<Bill> bills = null;

    public List<Bill> getBills() {
        return bills;
    }

    public void setBills(List<Bill> bills) {
        this.bills = bills;
    }

    /**
     * Calls bills.toString(), so bills must be non-null first; the list prints each Bill through
     * its own toString, so bill numbers B1 and B2 give AssociatedBills{bills=[B1, B2]}.
     */
    public String toStrings() {
        return "AssociatedBills{" +
                "bills=" + bills.toString() +
                '}';
    }

    public static class Bill {

        /**
         * Typed Object, so Gson keeps whatever JSON value arrives: a string stays a String, a
         * number becomes a Double and an object becomes a map.
         */
        @SerializedName("date")
        private Object date;
        /**
         * Boxed Integer ids are null when absent, and unboxing one into an int then throws.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("bill_number")
        private String billNumber;
        @SerializedName("customer_name")
        private String customerName;
        @SerializedName("bank_account_id")
        private Integer bankAccountId;
        @SerializedName("account_no")
        private String accountNo;

        public Object getDate() {
            return date;
        }

        public void setDate(Object date) {
            this.date = date;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getBillNumber() {
            return billNumber;
        }

        public void setBillNumber(String billNumber) {
            this.billNumber = billNumber;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public Integer getBankAccountId() {
            return bankAccountId;
        }

        public void setBankAccountId(Integer bankAccountId) {
            this.bankAccountId = bankAccountId;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        @Override
        public String toString() {
            return this.billNumber;
        }
    }

}
