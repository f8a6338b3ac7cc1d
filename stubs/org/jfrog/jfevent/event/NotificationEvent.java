// Stand-in for the host's type, which no registry serves; this module calls none of its members.
package org.jfrog.jfevent.event;

import org.jfrog.jfevent.model.payload.NotificationPayload;

public interface NotificationEvent<T extends NotificationPayload> {
}
