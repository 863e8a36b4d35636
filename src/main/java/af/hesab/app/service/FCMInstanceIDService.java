/*
 * Empty subclass of FirebaseInstanceIdService that adds no behavior of its own.
 */
package af.hesab.app.service;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FCMInstanceIDService extends FirebaseInstanceIdService {
}
