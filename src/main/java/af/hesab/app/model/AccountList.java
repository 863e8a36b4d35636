package af.hesab.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's wallet accounts, as the wallet API returns them (connectAccount, setDefaultAccount,
 * getStoreAccounts and the QR lookup) under the key HesabConfig uses for the same list.
 */
public class AccountList implements Serializable {
    @SerializedName("bank_accounts")
    private List<Account> accounts = new ArrayList<>();

    public AccountList() {
    }

    public AccountList(List<Account> accounts) {
        this.accounts = accounts;
    }

    public List<Account> getAccounts() {
        return accounts;
    }
}
