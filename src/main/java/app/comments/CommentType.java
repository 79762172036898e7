/*
 * Lists two kinds of comment: a top-level comment and a reply.
 */
package app.comments;

public enum CommentType
{
  COMMENT,  REPLY_COMMENT;
}
