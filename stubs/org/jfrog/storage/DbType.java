// Stand-in for the host's type, which no registry serves; this module calls none of its members.
package org.jfrog.storage;

public enum DbType {
}
