package af.hesab.app.network.models.app;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for opening an M-Paisa wallet (registerMpaisaWallet).
 */
public class RegisterMPaisaWalletRQB {
    @SerializedName("account_no")
    public int accountNumber;
    @SerializedName("name")
    public String name;
    @SerializedName("father_name")
    public String fatherName;
    @SerializedName("date_of_birth")
    public String dateOfBirth;
    @SerializedName("tazkera_no")
    public int tazkeraNumber;
    @SerializedName("gender")
    public String gender;

    public RegisterMPaisaWalletRQB(int accountNumber, String name, String fatherName, String dateOfBirth, int tazkeraNumber, String gender) {
        this.accountNumber = accountNumber;
        this.name = name;
        this.fatherName = fatherName;
        this.dateOfBirth = dateOfBirth;
        this.tazkeraNumber = tazkeraNumber;
        this.gender = gender;
    }
}
