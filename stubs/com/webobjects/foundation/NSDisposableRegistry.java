// Stand-in for the client framework's NSDisposableRegistry, which no registry serves. An archive is
// made with one; nothing here needs disposing, so it holds nothing.
package com.webobjects.foundation;

public class NSDisposableRegistry {
}
