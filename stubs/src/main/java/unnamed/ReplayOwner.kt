// Stand-in for kotlinx-coroutines' StartedWhileSubscribed (private to the library) as the owner ReplayCacheSweeper, its command() body, holds.
package unnamed

class ReplayOwner
