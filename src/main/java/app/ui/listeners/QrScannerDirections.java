package app.ui.listeners;

/**
 * The QR scanner's directions holder. QrScannerToFenneRenDirections takes it only as a constructor
 * marker.
 */
public final class QrScannerDirections {
    private QrScannerDirections() {
    }
}
