// Stand-in for the collection SDK's request of one collection run.
package com.melvarex.x.collect;

public class CollectRequest {
}
