/*
 * Models a response that pairs one bill organization with the bank accounts listed for it, parsed
 * by Gson from JSON. The organization may arrive under either org_info or merchant_details. Each
 * entry of org_banks becomes an OrgBank holding the account, bank, account-type and router
 * identifiers. Both classes here are Serializable, as is the BillOrganizations.BillOrganization
 * they reference, so the whole object graph can go through Java serialization.
 */
package af.hesab.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillOrganizationAccounts implements Serializable {
    /**
     * When reading, Gson accepts either key, so two response shapes fill this one field. When
     * writing, it uses org_info.
     */
    @SerializedName(value = "org_info", alternate = "merchant_details")
    private BillOrganizations.BillOrganization organization;
    /**
     * Stays null when org_banks is absent from the JSON, so code that iterates the list has to
     * allow for null.
     */
    @SerializedName("org_banks")
    private List<OrgBank> orgAccounts;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object.
     */
    public List<OrgBank> getOrgAccounts() {
        return orgAccounts;
    }

    public BillOrganizations.BillOrganization getOrganization() {
        return organization;
    }

    public void setOrgAccounts(List<OrgBank> orgAccounts) {
        this.orgAccounts = orgAccounts;
    }

    public void setOrganization(BillOrganizations.BillOrganization organization) {
        this.organization = organization;
    }

    @Override
    public String toString() {
        return "BillOrganizationAccounts{" +
                "organization=" + organization +
                ", orgAccounts=" + orgAccounts +
                '}';
    }

    /**
     * Declared static, so it can be created and deserialized without an enclosing
     * BillOrganizationAccounts instance.
     */
    public static class OrgBank implements Serializable {

        @SerializedName("account_id")
        private int accountId;
        @SerializedName("account_no")
        private String accountNo;
        @SerializedName("agent_code")
        private String agentCode;
        @SerializedName("bank_account_type_id")
        private int bankAccountTypeId;
        @SerializedName("bank_id")
        private int bankId;
        /**
         * When an id key is absent, the int fields here stay at 0. A reader cannot tell that case
         * apart from an id of 0 sent in the JSON.
         */
        @SerializedName("trans_router_id")
        private int transRouterId;

        public int getAccountId() {
            return accountId;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public int getBankAccountTypeId() {
            return bankAccountTypeId;
        }

        public int getBankId() {
            return bankId;
        }

        public int getTransRouterId() {
            return transRouterId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setBankAccountTypeId(int bankAccountTypeId) {
            this.bankAccountTypeId = bankAccountTypeId;
        }

        public void setBankId(int bankId) {
            this.bankId = bankId;
        }

        public void setTransRouterId(int transRouterId) {
            this.transRouterId = transRouterId;
        }

        /**
         * Prints every field except agentCode, quoting only accountNo.
         */
        @Override
        public String toString() {
            return "OrgBank{" +
                    "accountId=" + accountId +
                    ", accountNo='" + accountNo + '\'' +
                    ", bankAccountTypeId=" + bankAccountTypeId +
                    ", bankId=" + bankId +
                    ", transRouterId=" + transRouterId +
                    '}';
        }
    }

}
