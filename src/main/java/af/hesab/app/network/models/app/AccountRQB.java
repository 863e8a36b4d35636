/*
 * Holds the fields of an account request that Gson turns into JSON, with each field sent under the
 * key in its @SerializedName annotation. Each of the three constructors fills a different group of
 * fields, and the login id and password can only be set through their setters. A field no
 * constructor sets keeps the Java default: null for strings and 0 for ints. With Gson's default
 * settings, null strings are left out of the JSON, while int fields are always written, so an
 * unset int goes out as 0.
 */
package af.hesab.app.network.models.app;

import com.google.gson.annotations.SerializedName;

public class AccountRQB {

    /**
     * Only the second and third constructors set this; after the first constructor it stays null.
     */
    @SerializedName("holder_name")
    public
    String holderName;
    /**
     * Sent as a JSON number, not a boolean, so callers pass an int flag.
     */
    @SerializedName("default_account")
    public
    int defaultAccount;
    /**
     * Only the third constructor sets this; the other two leave it null.
     */
    @SerializedName("cvv2")
    public
    String accountCVV2;
    @SerializedName("expiry_date")
    public
    String accountExpiryDate;
    @SerializedName("bank_account_type_id")
    public
    int bankAccountType;
    @SerializedName("account_no")
    public
    String accountNumber;
    /**
     * Unlike the other id fields, which are ints, this one is a String and goes out as a JSON
     * string.
     */
    @SerializedName("bank_id")
    public
    String bankId;
    @SerializedName("currency_id")
    public
    int accountCurrencyId;
    /**
     * Set by the first two constructors; the third sets the CVV2 instead and leaves this null.
     */
    @SerializedName("pin")
    public
    String accountPin;
    @SerializedName("trans_router_id")
    public
    int transRouterId;
    /**
     * No constructor sets this or the password below, so both stay null unless their setters are
     * called before serializing.
     */
    @SerializedName("login_id")
    public String accountLoginId;
    @SerializedName("password")
    public String accountPassword;

    /**
     * Shortest form: router, type, bank, number, default flag, currency and PIN, with no expiry
     * date, holder name or CVV2.
     */
    public AccountRQB(int transRouterId, int bankAccountType, String bankId, String accountNumber, int defaultAccount, int accountCurrencyId, String accountPin) {
        this.bankAccountType = bankAccountType;
        this.bankId = bankId;
        this.accountNumber = accountNumber;
        this.defaultAccount = defaultAccount;
        this.accountCurrencyId = accountCurrencyId;
        this.accountPin = accountPin;
        this.transRouterId = transRouterId;
    }

    /**
     * Same leading order as the first constructor, with the expiry date placed after the account
     * number and the holder name added at the end.
     */
    public AccountRQB(int transRouterId, int bankAccountType, String bankId, String accountNumber, String accountExpiryDate, int defaultAccount, int accountCurrencyId,String accountPin, String holderName) {
        this.transRouterId = transRouterId;
        this.bankAccountType = bankAccountType;
        this.bankId = bankId;
        this.accountNumber = accountNumber;
        this.defaultAccount = defaultAccount;
        this.accountCurrencyId = accountCurrencyId;
        this.accountPin = accountPin;
        this.holderName = holderName;
        this.accountExpiryDate = accountExpiryDate;
    }

    /**
     * Here bankId comes before bankAccountType, the reverse of the other two constructors; this
     * gives it a different signature from the nine-argument constructor above, so a call is bound
     * by argument types, not by count.
     */
    public AccountRQB(int transRouterId,String bankId, int bankAccountType, String accountNumber, int defaultAccount, int accountCurrencyId, String accountCVV2, String accountExpiryDate, String holderName) {
        this.transRouterId = transRouterId;

        this.bankId = bankId;
        this.bankAccountType = bankAccountType;
        this.accountNumber = accountNumber;
        this.defaultAccount = defaultAccount;
        this.accountCurrencyId = accountCurrencyId;
        this.accountCVV2 = accountCVV2;
        this.accountExpiryDate = accountExpiryDate;
        this.holderName = holderName;
    }

    public String getAccountCVV2() {
        return accountCVV2;
    }

    public int getAccountCurrencyId() {
        return accountCurrencyId;
    }

    public String getAccountExpiryDate() {
        return accountExpiryDate;
    }

    public String getAccountLoginId() {
        return accountLoginId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountPassword() {
        return accountPassword;
    }

    public String getAccountPin() {
        return accountPin;
    }

    public int getBankAccountType() {
        return bankAccountType;
    }

    public String getBankId() {
        return bankId;
    }

    public int getDefaultAccount() {
        return defaultAccount;
    }

    public String getHolderName() {
        return holderName;
    }

    public int getTransRouterId() {
        return transRouterId;
    }

    public void setAccountCVV2(String accountCVV2) {
        this.accountCVV2 = accountCVV2;
    }

    public void setAccountCurrencyId(int accountCurrencyId) {
        this.accountCurrencyId = accountCurrencyId;
    }

    public void setAccountExpiryDate(String accountExpiryDate) {
        this.accountExpiryDate = accountExpiryDate;
    }

    public void setAccountLoginId(String accountLoginId) {
        this.accountLoginId = accountLoginId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountPassword(String accountPassword) {
        this.accountPassword = accountPassword;
    }

    public void setAccountPin(String accountPin) {
        this.accountPin = accountPin;
    }

    public void setBankAccountType(int bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setDefaultAccount(int defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setTransRouterId(int transRouterId) {
        this.transRouterId = transRouterId;
    }
}
