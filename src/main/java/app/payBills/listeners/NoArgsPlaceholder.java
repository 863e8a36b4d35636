package app.payBills.listeners;

// Extra constructor parameter type of PayTagBillsToSingleTagBillDirections.
public class NoArgsPlaceholder {
}
