package tutorial

/**
 * The screen that hosts the device tutorial's pages (TOP-S04, `TutorialFragment`): the click
 * listener and the page adapters are handed it. Its page count and view model (`tutorialViewModel`) are the
 * fragment's own members.
 */
interface TutorialPageHost
