/*
 * Defines the Gson-mapped shape of a configuration payload: a root object holding one
 * exchange-rate record, lists of fee rows and telecom entries, a nested limits tree, and the
 * user's accounts and profile. Gson fills the private fields by reflection through the
 * @SerializedName keys, so the JSON key strings are the contract, not the Java names: renaming a
 * field is harmless, but changing a key silently stops that field from being filled. The limits
 * tree is read as router key, then transaction key, then currency key, and ends in a min/max pair.
 * No class here validates or computes anything; each getter and setter only reads or replaces one
 * field, and keys absent from the JSON leave objects null and numbers zero.
 */
package af.hesab.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root object that one Gson parse of the whole payload yields. It has only the implicit
 * no-argument constructor, and every field stays null until its key is read or a setter runs, so
 * callers must null-check each section before drilling into it.
 */
public class HesabConfig {

    /**
     * Mapped to a single JSON object, not an array; Gson rejects a payload that sends
     * exchange_rates as a list, because it expects an object at this key.
     */
    @SerializedName("exchange_rates")
    private ExchangeRates exchangeRates;

    /**
     * Kept in JSON order; nothing here sorts, deduplicates or indexes the rows, so finding the row
     * for a given bank, currency and amount means scanning the list.
     */
    @SerializedName("bank_fees")
    private List<BankFee> bankFees;

    /**
     * A single object keyed by router number, not a list; see BankLimits for how the levels nest.
     */
    @SerializedName("bank_limits")
    private BankLimits bankLimits;

    /**
     * The JSON key is spelled telecomes, and it must stay that way for this list to be filled; a
     * response that used telecoms would leave this field null.
     */
    @SerializedName("telecomes")
    private List<Telecom> telecoms;

    /**
     * Read from the bank_accounts key even though the field is named userAccounts; toString leaves
     * this list out, so logged output never shows it.
     */
    @SerializedName("bank_accounts")
    private List<Account> userAccounts;

    /**
     * Read from user_profile; like userAccounts, it is omitted from toString.
     */
    @SerializedName("user_profile")
    private Profile userProfile;

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is seen by
     * everyone holding this config.
     */
    public List<BankFee> getBankFees() {
        return bankFees;
    }

    public BankLimits getBankLimits() {
        return bankLimits;
    }

    public ExchangeRates getExchangeRates() {
        return exchangeRates;
    }

    public List<Telecom> getTelecoms() {
        return telecoms;
    }

    public List<Account> getUserAccounts() {
        return userAccounts;
    }

    public Profile getUserProfile() {
        return userProfile;
    }

    /**
     * Stores the given reference without copying it; passing null clears the section, and the
     * matching getter then returns null.
     */
    public void setBankFees(List<BankFee> bankFees) {
        this.bankFees = bankFees;
    }

    public void setBankLimits(BankLimits bankLimits) {
        this.bankLimits = bankLimits;
    }

    public void setExchangeRates(ExchangeRates exchangeRates) {
        this.exchangeRates = exchangeRates;
    }

    public void setTelecoms(List<Telecom> telecoms) {
        this.telecoms = telecoms;
    }

    public void setUserAccounts(List<Account> userAccounts) {
        this.userAccounts = userAccounts;
    }

    public void setUserProfile(Profile userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Prints only four sections and skips userAccounts and userProfile; each nested section prints
     * through its own toString, or as null when absent.
     */
    @Override
    public String toString() {
        return "HesabConfig{" +
                "exchangeRates=" + exchangeRates +
                ", bankFees=" + bankFees +
                ", bankLimits=" + bankLimits +
                ", telecoms=" + telecoms +
                '}';
    }

    /**
     * One rate record holding a buy price and a sell price. The created_at and updated_at
     * timestamps stay as raw strings, and nothing here parses them, so any ordering or age check
     * must parse them first.
     */
    public static class ExchangeRates {
        @SerializedName("id")
        private int id;

        @SerializedName("code")
        private String code;

        @SerializedName("description")
        private String description;

        /**
         * buy and sell are independent floats, and nothing ties one to the other; a missing key
         * leaves either at 0, which can't be told apart from a real zero.
         */
        @SerializedName("buy")
        private float buy;

        @SerializedName("sell")
        private float sell;

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("updated_at")
        private String updatedAt;

        public float getBuy() {
            return buy;
        }

        public String getCode() {
            return code;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public float getSell() {
            return sell;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setBuy(float buy) {
            this.buy = buy;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSell(float sell) {
            this.sell = sell;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        @Override
        public String toString() {
            return "ExchangeRates{" +
                    "id=" + id +
                    ", code='" + code + '\'' +
                    ", description='" + description + '\'' +
                    ", buy=" + buy +
                    ", sell=" + sell +
                    ", createdAt='" + createdAt + '\'' +
                    ", updatedAt='" + updatedAt + '\'' +
                    '}';
        }
    }

    /**
     * One fee row. bankId, currencyId, transTypeId and merchantId are plain ints with no link to
     * the other classes in this file, and each defaults to 0 when its key is absent.
     */
    public static class BankFee {
        @SerializedName("id")
        private int id;

        @SerializedName("bank_id")
        private int bankId;

        @SerializedName("currency_id")
        private int currencyId;

        @SerializedName("trans_type_id")
        private int transTypeId;

        @SerializedName("merchant_id")
        private int merchantId;

        /**
         * The band bounds are held as strings while the fees are floats, so they must be parsed
         * before numeric use; compared as text, "900" sorts after "1000" because '9' comes after
         * '1'.
         */
        @SerializedName("amount_from")
        private String amountFrom;

        @SerializedName("amount_to")
        private String amountTo;

        /**
         * fees and hesabFees come from different keys and are kept apart; nothing in this class
         * adds them together or relates one to the other.
         */
        @SerializedName("fees")
        private float fees;

        @SerializedName("hesab_fees")
        private float hesabFees;

        @SerializedName("type")
        private int type;

        @SerializedName("name")
        private String name;

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("updated_at")
        private String updatedAt;

        public String getAmountFrom() {
            return amountFrom;
        }

        public String getAmountTo() {
            return amountTo;
        }

        public int getBankId() {
            return bankId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getCurrencyId() {
            return currencyId;
        }

        public float getFees() {
            return fees;
        }

        public float getHesabFees() {
            return hesabFees;
        }

        public int getId() {
            return id;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public String getName() {
            return name;
        }

        public int getTransTypeId() {
            return transTypeId;
        }

        public int getType() {
            return type;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setAmountFrom(String amountFrom) {
            this.amountFrom = amountFrom;
        }

        public void setAmountTo(String amountTo) {
            this.amountTo = amountTo;
        }

        public void setBankId(int bankId) {
            this.bankId = bankId;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCurrencyId(int currencyId) {
            this.currencyId = currencyId;
        }

        public void setFees(float fees) {
            this.fees = fees;
        }

        public void setHesabFees(float hesabFees) {
            this.hesabFees = hesabFees;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTransTypeId(int transTypeId) {
            this.transTypeId = transTypeId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        @Override
        public String toString() {
            // amountFrom and amountTo are printed without quotes even though they are strings, so
            // in logs they look like numbers.
            return "BankFee{" +
                    "id=" + id +
                    ", bankId=" + bankId +
                    ", currencyId=" + currencyId +
                    ", transTypeId=" + transTypeId +
                    ", merchantId=" + merchantId +
                    ", amountFrom=" + amountFrom +
                    ", amountTo=" + amountTo +
                    ", fees=" + fees +
                    ", hesabFees=" + hesabFees +
                    ", type=" + type +
                    ", name='" + name + '\'' +
                    ", createdAt='" + createdAt + '\'' +
                    ", updatedAt='" + updatedAt + '\'' +
                    '}';
        }
    }

    /**
     * One telecom entry with three name variants, a status code and an allowed amount range. Its
     * fields default to 0 or null like the others, so an entry without max_amount reports a
     * maximum of 0.
     */
    public static class Telecom {
        @SerializedName("id")
        private int id;

        @SerializedName("name_en")
        private String nameEn;

        @SerializedName("name_dr")
        private String nameDr;

        @SerializedName("name_pa")
        private String namePa;

        @SerializedName("status")
        private int status;

        /**
         * This range sits on the telecom entry itself and is separate from the BankLimits tree;
         * nothing here reconciles the two.
         */
        @SerializedName("min_amount")
        private float minAmount;

        @SerializedName("max_amount")
        private float maxAmount;

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("updated_at")
        private String updatedAt;

        /**
         * Read from the key telecome_code, spelled this way in the payload; logo is a plain
         * string, and toString prints it without quotes.
         */
        @SerializedName("telecome_code")
        private String telecomeCode;

        @SerializedName("logo")
        private String logo;

        public String getCreatedAt() {
            return createdAt;
        }

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public float getMaxAmount() {
            return maxAmount;
        }

        public float getMinAmount() {
            return minAmount;
        }

        public String getNameDr() {
            return nameDr;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getNamePa() {
            return namePa;
        }

        public int getStatus() {
            return status;
        }

        public String getTelecomeCode() {
            return telecomeCode;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMaxAmount(float maxAmount) {
            this.maxAmount = maxAmount;
        }

        public void setMinAmount(float minAmount) {
            this.minAmount = minAmount;
        }

        public void setNameDr(String nameDr) {
            this.nameDr = nameDr;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setNamePa(String namePa) {
            this.namePa = namePa;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTelecomeCode(String telecomeCode) {
            this.telecomeCode = telecomeCode;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        @Override
        public String toString() {
            return "Telecom{" +
                    "id=" + id +
                    ", nameEn='" + nameEn + '\'' +
                    ", nameDr='" + nameDr + '\'' +
                    ", namePa='" + namePa + '\'' +
                    ", status=" + status +
                    ", minAmount=" + minAmount +
                    ", maxAmount=" + maxAmount +
                    ", createdAt='" + createdAt + '\'' +
                    ", updatedAt='" + updatedAt + '\'' +
                    ", telecomeCode='" + telecomeCode + '\'' +
                    ", logo=" + logo +
                    '}';
        }
    }

    /**
     * Keys the limits tree by the numeric strings "1" to "5", each mapped to its own class. Gson
     * matches by key, so declaring "4" before "3" has no effect. Each router class holds one
     * Amounts per transaction key, and each Amounts holds one Amount per currency key, so a full
     * lookup goes four getters deep, and any of them may return null.
     */
    public static class BankLimits {
        /**
         * Key "1" fills the MnoRouterId branch; a payload without it leaves getMnoRouterId()
         * returning null.
         */
        @SerializedName("1")
        private MnoRouterId mnoRouterId;

        @SerializedName("2")
        private ApsRouterId apsRouterId;

        @SerializedName("4")
        private WalletRouterId walletRouterId;

        @SerializedName("3")
        private BankRouterId bankRouterId;

        @SerializedName("5")
        private CardRouterId cardRouterId;

        public ApsRouterId getApsRouterId() {
            return apsRouterId;
        }

        public BankRouterId getBankRouterId() {
            return bankRouterId;
        }

        public CardRouterId getCardRouterId() {
            return cardRouterId;
        }

        public MnoRouterId getMnoRouterId() {
            return mnoRouterId;
        }

        public WalletRouterId getWalletRouterId() {
            return walletRouterId;
        }

        public void setApsRouterId(ApsRouterId apsRouterId) {
            this.apsRouterId = apsRouterId;
        }

        public void setBankRouterId(BankRouterId bankRouterId) {
            this.bankRouterId = bankRouterId;
        }

        public void setCardRouterId(CardRouterId cardRouterId) {
            this.cardRouterId = cardRouterId;
        }

        public void setMnoRouterId(MnoRouterId mnoRouterId) {
            this.mnoRouterId = mnoRouterId;
        }

        public void setWalletRouterId(WalletRouterId walletRouterId) {
            this.walletRouterId = walletRouterId;
        }

        @Override
        public String toString() {
            // Prints under the label BankLimitsNew rather than the class name, so a log search for
            // BankLimits{ won't find it.
            return "BankLimitsNew{" +
                    "apsRouterId=" + apsRouterId +
                    ", walletRouterId=" + walletRouterId +
                    ", bankRouterId=" + bankRouterId +
                    ", mnoRouterId=" + mnoRouterId +
                    ", cardRouterId=" + cardRouterId +
                    '}';
        }

        /**
         * Splits one transaction's limits by currency: key "1" fills amountAFN and key "2" fills
         * amountUSD. Gson drops any other currency key in the JSON by default, because no field
         * matches it.
         */
        public static class Amounts {
            /**
             * Example: {"1":{"min_amount":10,"max_amount":5000}} fills amountAFN and leaves
             * amountUSD null.
             */
            @SerializedName("1")
            private Amount amountAFN;

            @SerializedName("2")
            private Amount amountUSD;

            public Amount getAmountAFN() {
                return amountAFN;
            }

            public Amount getAmountUSD() {
                return amountUSD;
            }

            public void setAmountAFN(Amount amountAFN) {
                this.amountAFN = amountAFN;
            }

            public void setAmountUSD(Amount amountUSD) {
                this.amountUSD = amountUSD;
            }

            @Override
            public String toString() {
                return "Amounts{" +
                        "amountAFN=" + amountAFN +
                        ", amountUSD=" + amountUSD +
                        '}';
            }
        }

        /**
         * Lowest and highest allowed value for one transaction in one currency. Both default to 0
         * when absent, and nothing checks that minAmount is at most maxAmount. Example:
         * {"min_amount":10,"max_amount":5000} gives getMinAmount() 10.0 and getMaxAmount() 5000.0.
         */
        public static class Amount {
            @SerializedName("min_amount")
            private float minAmount;

            @SerializedName("max_amount")
            private float maxAmount;

            public float getMaxAmount() {
                return maxAmount;
            }

            public float getMinAmount() {
                return minAmount;
            }

            public void setMaxAmount(float maxAmount) {
                this.maxAmount = maxAmount;
            }

            public void setMinAmount(float minAmount) {
                this.minAmount = minAmount;
            }

            @Override
            public String toString() {
                return "Amount{" +
                        "minAmount=" + minAmount +
                        ", maxAmount=" + maxAmount +
                        '}';
            }
        }

        /**
         * Limits for the router stored under BankLimits key "2". It maps eight transaction keys
         * ("3", "4", "5", "9", "10", "14", "17" and "20") to Amounts. WalletRouterId uses the same
         * eight, while the bank, card and Mno classes lack "10" and "20", so cash-in and cash-out
         * limits can only be read here and in WalletRouterId.
         */
        public static class ApsRouterId {
            /**
             * Field order differs from key order; Gson matches by key, so cashIn comes from "20"
             * and cashOut from "10" wherever they are declared.
             */
            @SerializedName("14")
            private Amounts addMoney;

            @SerializedName("4")
            private Amounts billPayment;

            @SerializedName("20")
            private Amounts cashIn;

            @SerializedName("10")
            private Amounts cashOut;

            @SerializedName("9")
            private Amounts donation;

            @SerializedName("3")
            private Amounts fundsTransfer;

            @SerializedName("17")
            private Amounts qrCodeTransfer;

            @SerializedName("5")
            private Amounts tagBillPayment;

            public Amounts getAddMoney() {
                return addMoney;
            }

            public Amounts getBillPayment() {
                return billPayment;
            }

            public Amounts getCashIn() {
                return cashIn;
            }

            public Amounts getCashOut() {
                return cashOut;
            }

            public Amounts getDonation() {
                return donation;
            }

            public Amounts getFundsTransfer() {
                return fundsTransfer;
            }

            public Amounts getQrCodeTransfer() {
                return qrCodeTransfer;
            }

            public Amounts getTagBillPayment() {
                return tagBillPayment;
            }

            public void setAddMoney(Amounts addMoney) {
                this.addMoney = addMoney;
            }

            public void setBillPayment(Amounts billPayment) {
                this.billPayment = billPayment;
            }

            public void setCashIn(Amounts cashIn) {
                this.cashIn = cashIn;
            }

            public void setCashOut(Amounts cashOut) {
                this.cashOut = cashOut;
            }

            public void setDonation(Amounts donation) {
                this.donation = donation;
            }

            public void setFundsTransfer(Amounts fundsTransfer) {
                this.fundsTransfer = fundsTransfer;
            }

            public void setQrCodeTransfer(Amounts qrCodeTransfer) {
                this.qrCodeTransfer = qrCodeTransfer;
            }

            public void setTagBillPayment(Amounts tagBillPayment) {
                this.tagBillPayment = tagBillPayment;
            }

            @Override
            public String toString() {
                // Lists the fields in a different order from their declarations; this affects only
                // the log text.
                return "ApsRouterId{" +
                        "fundsTransfer=" + fundsTransfer +
                        ", tagBillPayment=" + tagBillPayment +
                        ", billPayment=" + billPayment +
                        ", qrCodeTransfer=" + qrCodeTransfer +
                        ", addMoney=" + addMoney +
                        ", donation=" + donation +
                        ", cashIn=" + cashIn +
                        ", cashOut=" + cashOut +
                        '}';
            }
        }

        /**
         * Has the same eight transaction keys and field names as ApsRouterId, read from BankLimits
         * key "4". The two are separate types with no shared parent, so a change to one key list
         * must be repeated in the other.
         */
        public static class WalletRouterId {
            @SerializedName("14")
            private Amounts addMoney;

            @SerializedName("4")
            private Amounts billPayment;

            @SerializedName("20")
            private Amounts cashIn;

            @SerializedName("10")
            private Amounts cashOut;

            @SerializedName("9")
            private Amounts donation;

            @SerializedName("3")
            private Amounts fundsTransfer;

            @SerializedName("17")
            private Amounts qrCodeTransfer;

            @SerializedName("5")
            private Amounts tagBillPayment;

            public Amounts getAddMoney() {
                return addMoney;
            }

            public Amounts getBillPayment() {
                return billPayment;
            }

            public Amounts getCashIn() {
                return cashIn;
            }

            public Amounts getCashOut() {
                return cashOut;
            }

            public Amounts getDonation() {
                return donation;
            }

            public Amounts getFundsTransfer() {
                return fundsTransfer;
            }

            public Amounts getQrCodeTransfer() {
                return qrCodeTransfer;
            }

            public Amounts getTagBillPayment() {
                return tagBillPayment;
            }

            public void setAddMoney(Amounts addMoney) {
                this.addMoney = addMoney;
            }

            public void setBillPayment(Amounts billPayment) {
                this.billPayment = billPayment;
            }

            public void setCashIn(Amounts cashIn) {
                this.cashIn = cashIn;
            }

            public void setCashOut(Amounts cashOut) {
                this.cashOut = cashOut;
            }

            public void setDonation(Amounts donation) {
                this.donation = donation;
            }

            public void setFundsTransfer(Amounts fundsTransfer) {
                this.fundsTransfer = fundsTransfer;
            }

            public void setQrCodeTransfer(Amounts qrCodeTransfer) {
                this.qrCodeTransfer = qrCodeTransfer;
            }

            public void setTagBillPayment(Amounts tagBillPayment) {
                this.tagBillPayment = tagBillPayment;
            }

            @Override
            public String toString() {
                return "WalletRouterId{" +
                        "fundsTransfer=" + fundsTransfer +
                        ", tagBillPayment=" + tagBillPayment +
                        ", billPayment=" + billPayment +
                        ", qrCodeTransfer=" + qrCodeTransfer +
                        ", addMoney=" + addMoney +
                        ", donation=" + donation +
                        ", cashIn=" + cashIn +
                        ", cashOut=" + cashOut +
                        '}';
            }
        }

        /**
         * Read from BankLimits key "3". It maps six transaction keys: "3", "4", "5", "9", "14" and
         * "17". A "10" or "20" entry in this router's JSON has no field and is dropped, so there
         * is no cash-in or cash-out limit to read here.
         */
        public static class BankRouterId {
            @SerializedName("14")
            private Amounts addMoney;

            @SerializedName("4")
            private Amounts billPayment;

            @SerializedName("9")
            private Amounts donation;

            @SerializedName("3")
            private Amounts fundsTransfer;

            @SerializedName("17")
            private Amounts qrCodeTransfer;

            @SerializedName("5")
            private Amounts tagBillPayment;

            public Amounts getAddMoney() {
                return addMoney;
            }

            public Amounts getBillPayment() {
                return billPayment;
            }

            public Amounts getDonation() {
                return donation;
            }

            public Amounts getFundsTransfer() {
                return fundsTransfer;
            }

            public Amounts getQrCodeTransfer() {
                return qrCodeTransfer;
            }

            public Amounts getTagBillPayment() {
                return tagBillPayment;
            }

            public void setAddMoney(Amounts addMoney) {
                this.addMoney = addMoney;
            }

            public void setBillPayment(Amounts billPayment) {
                this.billPayment = billPayment;
            }

            public void setDonation(Amounts donation) {
                this.donation = donation;
            }

            public void setFundsTransfer(Amounts fundsTransfer) {
                this.fundsTransfer = fundsTransfer;
            }

            public void setQrCodeTransfer(Amounts qrCodeTransfer) {
                this.qrCodeTransfer = qrCodeTransfer;
            }

            public void setTagBillPayment(Amounts tagBillPayment) {
                this.tagBillPayment = tagBillPayment;
            }

            @Override
            public String toString() {
                return "BankRouterId{" +
                        "fundsTransfer=" + fundsTransfer +
                        ", tagBillPayment=" + tagBillPayment +
                        ", billPayment=" + billPayment +
                        ", qrCodeTransfer=" + qrCodeTransfer +
                        ", addMoney=" + addMoney +
                        ", donation=" + donation +
                        '}';
            }
        }

        /**
         * Read from BankLimits key "5", with the same six keys as BankRouterId and MnoRouterId;
         * code written against one of these three can't accept another, since they share no type.
         */
        public static class CardRouterId {
            @SerializedName("14")
            private Amounts addMoney;

            @SerializedName("4")
            private Amounts billPayment;

            @SerializedName("9")
            private Amounts donation;

            @SerializedName("3")
            private Amounts fundsTransfer;

            @SerializedName("17")
            private Amounts qrCodeTransfer;

            @SerializedName("5")
            private Amounts tagBillPayment;

            public Amounts getAddMoney() {
                return addMoney;
            }

            public Amounts getBillPayment() {
                return billPayment;
            }

            public Amounts getDonation() {
                return donation;
            }

            public Amounts getFundsTransfer() {
                return fundsTransfer;
            }

            public Amounts getQrCodeTransfer() {
                return qrCodeTransfer;
            }

            public Amounts getTagBillPayment() {
                return tagBillPayment;
            }

            public void setAddMoney(Amounts addMoney) {
                this.addMoney = addMoney;
            }

            public void setBillPayment(Amounts billPayment) {
                this.billPayment = billPayment;
            }

            public void setDonation(Amounts donation) {
                this.donation = donation;
            }

            public void setFundsTransfer(Amounts fundsTransfer) {
                this.fundsTransfer = fundsTransfer;
            }

            public void setQrCodeTransfer(Amounts qrCodeTransfer) {
                this.qrCodeTransfer = qrCodeTransfer;
            }

            public void setTagBillPayment(Amounts tagBillPayment) {
                this.tagBillPayment = tagBillPayment;
            }

            @Override
            public String toString() {
                return "CardRouterId{" +
                        "fundsTransfer=" + fundsTransfer +
                        ", tagBillPayment=" + tagBillPayment +
                        ", billPayment=" + billPayment +
                        ", qrCodeTransfer=" + qrCodeTransfer +
                        ", addMoney=" + addMoney +
                        ", donation=" + donation +
                        '}';
            }
        }

        /**
         * Read from BankLimits key "1", with the same six transaction keys as BankRouterId and
         * CardRouterId. A key missing from the payload makes its getter return null rather than an
         * empty Amounts, so callers must null-check before calling getAmountAFN or getAmountUSD.
         */
        public static class MnoRouterId {
            @SerializedName("14")
            private Amounts addMoney;

            @SerializedName("4")
            private Amounts billPayment;

            @SerializedName("9")
            private Amounts donation;

            @SerializedName("3")
            private Amounts fundsTransfer;

            @SerializedName("17")
            private Amounts qrCodeTransfer;

            @SerializedName("5")
            private Amounts tagBillPayment;

            public Amounts getAddMoney() {
                return addMoney;
            }

            public Amounts getBillPayment() {
                return billPayment;
            }

            public Amounts getDonation() {
                return donation;
            }

            public Amounts getFundsTransfer() {
                return fundsTransfer;
            }

            public Amounts getQrCodeTransfer() {
                return qrCodeTransfer;
            }

            public Amounts getTagBillPayment() {
                return tagBillPayment;
            }

            public void setAddMoney(Amounts addMoney) {
                this.addMoney = addMoney;
            }

            public void setBillPayment(Amounts billPayment) {
                this.billPayment = billPayment;
            }

            public void setDonation(Amounts donation) {
                this.donation = donation;
            }

            public void setFundsTransfer(Amounts fundsTransfer) {
                this.fundsTransfer = fundsTransfer;
            }

            public void setQrCodeTransfer(Amounts qrCodeTransfer) {
                this.qrCodeTransfer = qrCodeTransfer;
            }

            public void setTagBillPayment(Amounts tagBillPayment) {
                this.tagBillPayment = tagBillPayment;
            }

            @Override
            public String toString() {
                return "MnoRouterId{" +
                        "fundsTransfer=" + fundsTransfer +
                        ", tagBillPayment=" + tagBillPayment +
                        ", billPayment=" + billPayment +
                        ", qrCodeTransfer=" + qrCodeTransfer +
                        ", addMoney=" + addMoney +
                        ", donation=" + donation +
                        '}';
            }
        }
    }
}
