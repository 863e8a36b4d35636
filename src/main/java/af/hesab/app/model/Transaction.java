/*
 * Models one transaction record parsed by Gson and listed in TransactionHistories.records. It
 * implements Serializable, so it can be written with Java serialization, which also serializes its
 * Account. CALLBACK lets a RecyclerView list adapter diff old and new lists by id. The static
 * helpers turn integer codes into view state: the amount or a PIN-change label, receipt and redo
 * visibility, a success or failure background, and a sent or received icon. The helpers take raw
 * values, so callers pick which field feeds each one.
 */
package af.hesab.app.model;

import af.hesab.app.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import app.common.util.CurrencyFormatter;
import app.util.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class Transaction implements Serializable {

    /**
     * Static comparator for the callback of the Recycler view
     */
    public static DiffUtil.ItemCallback<Transaction> CALLBACK = new DiffUtil.ItemCallback<Transaction>() {

        // Compares references only, so a freshly parsed Transaction with the same id and identical
        // fields still counts as changed and its row is rebound; only the very same object counts
        // as unchanged.
        @Override
        public boolean areContentsTheSame(Transaction oldItem, Transaction newItem) {
            return oldItem == newItem;
        }

        // Rows match when their id strings are equal, e.g. "42" and "42", and DiffUtil then asks
        // areContentsTheSame; equals is called on the old item's id, so old items are expected to
        // carry an id.
        @Override
        public boolean areItemsTheSame(Transaction oldItem, Transaction newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

    };

    @SerializedName("id")
    private String id;
    @SerializedName("to_account_number")
    private String toAccountNumber;
    /**
     * Amounts and balance are 32-bit floats holding about seven significant digits, e.g.
     * 123456789.5 is stored as 123456792.
     */
    @SerializedName("amount_to_account")
    private float amountToAccount;
    @SerializedName("transaction_date")
    private String transactionDate;
    @SerializedName("avl_balance")
    private float avlBalance;
    /**
     * Nested object that is serialized along with this one, so Account must itself be Serializable
     * for Java serialization of a Transaction to succeed.
     */
    @SerializedName("account")
    private Account account;
    /**
     * Numeric "transaction_type_id", kept apart from the "transaction_type" string in
     * transactionType; the view helpers take an int type code.
     */
    @SerializedName("transaction_type_id")
    private int transTypeId;
    @SerializedName("message")
    private String message;
    @SerializedName("from_account_number")
    private String fromAccountNumber;
    @SerializedName("from_account_id")
    private int fromAccountId;
    @SerializedName("to_account_id")
    private int toAccountId;
    @SerializedName("bank_id")
    private int bankId;
    @SerializedName("ftxnid")
    private String ftxnid;
    @SerializedName("transaction_type")
    private String transactionType;
    @SerializedName("receipt_no")
    private String receiptNo;
    @SerializedName("amount_from_account")
    private float amountFromAccount;
    @SerializedName("memo")
    private String memo;
    @SerializedName("sender_user_id")
    private int senderUserId;
    @SerializedName("receiver_user_id")
    private int receiverUserId;
    @SerializedName("trans_status")
    private String transStatus;
    @SerializedName("hesab_transaction_id")
    private String hesabTransactionId;
    /**
     * setPricing formats with the Dari locale from AppUtils when the currency id is 1 and with
     * Locale.US otherwise.
     */
    @SerializedName("currency_id")
    private int currencyId;
    /**
     * Holds the "is_sender" value; setTransType treats 1 as sent and every other value as
     * received.
     */
    @SerializedName("is_sender")
    private int isSentOrIsReceived;
    @SerializedName("is_favorite")
    private boolean isFavorite;
    /**
     * setStatus shows the success background only for 1; 0 and any other value get the failure
     * background.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("bank_logo")
    private String bankLogo;


    /**
     * Type 15 replaces the amount with the change_pin string and ignores from and currencyId. Any
     * other type prints from through CurrencyFormatter, e.g. currencyId 1 uses the Dari locale and
     * currencyId 2 uses Locale.US.
     */
    public static void setPricing(TextView v, float from, int currencyId, int transactionType) {
        if (transactionType == 15) {
            v.setText(v.getResources().getString(R.string.change_pin));
        } else {
            v.setText(CurrencyFormatter.formatCurrency(currencyId == 1 ? AppUtils.getDariLocale() : Locale.US, from));
        }
    }

    /**
     * Only type 4 shows the receipt text; every other type uses GONE, so the view also gives up
     * its layout space.
     */
    public static void setReceiptVisibility(TextView tx, int transactionType) {
        tx.setVisibility(transactionType == 4 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only type 1 shows the redo button; every other type hides it with GONE.
     */
    public static void setRedoVisibility(Button b, int transactionType) {
        b.setVisibility(transactionType == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks between two backgrounds: 1 gets the success drawable, and every other id, including 0,
     * gets the failure drawable.
     */
    public static void setStatus(View v, int statusId) {
        v.setBackgroundResource(statusId == 1 ? R.drawable.bg_transaction_status_success : R.drawable.bg_transaction_status_failure);
    }

    public static void setToAccNo(TextView v, String toAccounNo) {
        // For an empty string or "0", the view is cleared.
        if (!toAccounNo.isEmpty() && !toAccounNo.equals("0")) {
            // The check is exact, so "00" or " 0" is still shown as given.
            v.setText(toAccounNo);
        } else {
            v.setText("");
        }
    }

    /**
     * 1 selects the sent icon; 0 and every other value select the received icon.
     */
    public static void setTransType(ImageView v, int isSent) {
        v.setImageResource(isSent == 1 ? R.drawable.ic_transaction_sent : R.drawable.ic_transaction_received);
    }

    public Account getAccount() {
        return account;
    }

    public float getAmountFromAccount() {
        return amountFromAccount;
    }

    public float getAmountToAccount() {
        return amountToAccount;
    }

    public float getAvlBalance() {
        return avlBalance;
    }

    public int getBankId() {
        return bankId;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public int getFromAccountId() {
        return fromAccountId;
    }

    public String getFromAccountNumber() {
        return fromAccountNumber;
    }

    public String  getFtxnid() {
        return ftxnid;
    }

    public String getHesabTransactionId() {
        return hesabTransactionId;
    }

    public String getId() {
        return id;
    }


    public int getIsSentOrIsReceived() {
        return isSentOrIsReceived;
    }

    public String getMemo() {
        return memo;
    }

    public String getMessage() {
        return message;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public int getReceiverUserId() {
        return receiverUserId;
    }

    public int getSenderUserId() {
        return senderUserId;
    }

    public int getStatus() {
        return status;
    }

    public int getToAccountId() {
        return toAccountId;
    }

    public String getToAccountNumber() {
        return toAccountNumber;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public int getTransTypeId() {
        return transTypeId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /*
     * Setters
     */

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setAmountFromAccount(float amountFromAccount) {
        this.amountFromAccount = amountFromAccount;
    }

    public void setAmountToAccount(float amountToAccount) {
        this.amountToAccount = amountToAccount;
    }

    public void setAvlBalance(float avlBalance) {
        this.avlBalance = avlBalance;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public void setFromAccountId(int fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setFromAccountNumber(String fromAccountNumber) {
        this.fromAccountNumber = fromAccountNumber;
    }

    public void setFtxnid(String ftxnid) {
        this.ftxnid = ftxnid;
    }

    public void setHesabTransactionId(String hesabTransactionId) {
        this.hesabTransactionId = hesabTransactionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This setter's name differs from the getter isFavorite; Gson reads and writes the field
     * directly, so these names do not affect parsing.
     */
    public void setIsFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public void setIsSentOrIsReceived(int isSentOrIsReceived) {
        this.isSentOrIsReceived = isSentOrIsReceived;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setReceiverUserId(int receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public void setSenderUserId(int senderUserId) {
        this.senderUserId = senderUserId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToAccountId(int toAccountId) {
        this.toAccountId = toAccountId;
    }

    public void setToAccountNumber(String toAccountNumber) {
        this.toAccountNumber = toAccountNumber;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    public void setTransTypeId(int transTypeId) {
        this.transTypeId = transTypeId;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionType(String transaction_type) {
        this.transactionType = transaction_type;
    }

    /**
     * Log labels differ from some field names: transactionType prints as hesabTransactionType and
     * isSentOrIsReceived as isSent; id, account, bankName and bankLogo are left out.
     */
    @Override
    public String toString() {
        return "Transaction{" +
                "toAccountNumber='" + toAccountNumber + '\'' +
                ", amountToAccount='" + amountToAccount + '\'' +
                ", transactionDate='" + transactionDate + '\'' +
                ", avlBalance=" + avlBalance +
                ", transTypeId='" + transTypeId + '\'' +
                ", message='" + message + '\'' +
                ", fromAccountNumber='" + fromAccountNumber + '\'' +
                ", toAccountId=" + toAccountId +
                ", bankId=" + bankId +
                ", ftxnid='" + ftxnid + '\'' +
                ", hesabTransactionId='" + hesabTransactionId + '\'' +
                ", hesabTransactionType='" + transactionType + '\'' +
                ", receiptNo='" + receiptNo + '\'' +
                ", fromAccountId='" + fromAccountId + '\'' +
                ", amountFromAccount='" + amountFromAccount + '\'' +
                ", senderUserId=" + senderUserId +
                ", receiverUserId=" + receiverUserId +
                ", transStatus='" + transStatus + '\'' +
                ", currencyId=" + currencyId +
                ", isSent=" + isSentOrIsReceived +
                ", isFavorite=" + isFavorite +
                ", status=" + status +
                ", memo=" + memo +
                '}';
    }
}
