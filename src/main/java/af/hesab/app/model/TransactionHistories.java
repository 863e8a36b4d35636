/*
 * Holds one page of transaction history parsed by Gson: a nested Params object carrying a page
 * number, the rec_page and total_pages counters, and the Transaction list under "records".
 */
package af.hesab.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionHistories {
    @SerializedName(value = "params")
    private Params params;

    /**
     * Only page is mapped from the "params" object; Gson ignores any other keys inside it.
     */
    public static class Params {
        @SerializedName(value = "page")
        private int page;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }

    @SerializedName(value = "rec_page")
    private int recPage;
    @SerializedName(value = "total_pages")
    private int totalPages;
    /**
     * Stays null when the JSON has no "records" key, so getRecords can return null rather than an
     * empty list.
     */
    @SerializedName(value = "records")
    private List<Transaction> records = null;

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public int getRecPage() {
        return recPage;
    }

    public void setRecPage(int recPage) {
        this.recPage = recPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<Transaction> getRecords() {
        return records;
    }

    public void setRecords(List<Transaction> records) {
        this.records = records;
    }
}
